#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): unpacks the AARs that Maven copied to
# target/aars (classes into target/classes, test-scope ones into target/test-classes), links the
# app's and the AARs' resources with Debian's aapt into target/resources.apk and R.java, and
# writes the test_config.properties through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
t=$PWD/target
rm -rf "$t/aar" "$t/assets" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/assets/fonts"
res=() packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  case $name in monitor-* | espresso-*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$out" -x "META-INF/*" >/dev/null 2>&1; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 does not take <id name="x"/> in values files
    { grep -rlE "<id name=" "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# The app's own assets; each font that the code names is a copy of a font this machine has.
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$t/assets/"; fi
for font in $(grep -rhoE '"[A-Za-z0-9-]+\.ttf"' src/main/java | tr -d '"' | sort -u); do
  cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf "$t/assets/fonts/$font"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A "$t/assets" -I "$framework" --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.ixritro.women.fashion.photo.suit
PROPS
