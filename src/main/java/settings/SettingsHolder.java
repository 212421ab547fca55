package settings;

/**
 * Switches read by the app. checker selects the stronger pulse of AppUtils.createPulseAnimation; it
 * is off unless set.
 */
public final class SettingsHolder {
    public static final Checker checker = new Checker();

    public static final class Checker {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
