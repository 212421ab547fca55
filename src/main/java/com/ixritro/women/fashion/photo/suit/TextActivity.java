/*
 * Lets the user type text and pick its colour and font, then returns all three to the calling
 * activity. onCreate builds a 125-entry HSV palette and a grid of bundled font files, and sets up
 * toggles so that at most one of the two grids is visible after a tap. The adapters give each cell
 * a click listener. Those listeners write colorCode and typefaceName directly on the activity and
 * restyle textEditText. Done reads these shared fields and returns them with the text in the
 * result Intent under TEXT, TYPEFACE_NAME and COLOR_CODE.
 */
package com.ixritro.women.fashion.photo.suit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivityHost;

import java.util.ArrayList;

public class TextActivity extends ActivityHost {


    /**
     * Public so the click listener classes can restyle the text through the adapter's activity
     * reference.
     */
    public EditText textEditText;
    public RecyclerView colorsRecyclerView, fontsRecyclerView;
    public ImageButton backButton;
    public LinearLayout doneButton, colorsToggle, fontsToggle;

    /**
     * Asset file names, each loaded from "fonts/" + name when its cell binds. Only the selected
     * name is returned, not the Typeface, so the receiver must load the same file again.
     */
    public String[] fontFiles = {
            "Courgette-Regular.ttf",
            "GreatVibes-Regular.ttf",
            "LilitaOne-Regular.ttf",
            "Margarine-Regular.ttf",
            "Monoton-Regular.ttf",
            "MontserratAlternates-Black.ttf",
            "Orbitron-Black.ttf",
            "Pacifico-Regular.ttf",
            "PermanentMarker-Regular.ttf",
            "Poppins-Black.ttf",
            "PressStart2P-Regular.ttf",
            "ShadowsIntoLight.ttf",
            "Srisakdi-Regular.ttf"

    };

    /**
     * Starts as the first font name, so Done returns a name even when no font cell was tapped.
     */
    public String typefaceName = fontFiles[0];

    /**
     * Only index 0 of this resource array is kept. Until onCreate converts it, the field holds a
     * colour resource id rather than a colour; after that, and after any swatch tap, it holds an
     * ARGB value.
     */
    public int colorCode = (new int[]{R.color.red10, R.color.red20, R.color.red30, R.color.red40, R.color.red50,
            R.color.red60, R.color.red70, R.color.red80, R.color.red90, R.color.pink10, R.color.pink20,
            R.color.pink30, R.color.pink40, R.color.pink50, R.color.pink60, R.color.pink70, R.color.pink80,
            R.color.pink90, R.color.purple10, R.color.purple20, R.color.purple30, R.color.purple40,
            R.color.purple50, R.color.purple60, R.color.purple70, R.color.purple80, R.color.purple90,
            R.color.deepPurple10, R.color.deepPurple20, R.color.deepPurple30, R.color.deepPurple40,
            R.color.deepPurple50, R.color.deepPurple60, R.color.deepPurple70, R.color.deepPurple80,
            R.color.deepPurple90, R.color.teal10, R.color.teal20, R.color.teal30, R.color.teal40, R.color.teal50,
            R.color.teal60, R.color.teal70, R.color.teal80, R.color.teal90, R.color.green10, R.color.green20,
            R.color.green30, R.color.green40, R.color.green50, R.color.green60, R.color.green70, R.color.green80,
            R.color.green90, R.color.orange10, R.color.orange20, R.color.orange30, R.color.orange40,
            R.color.orange50, R.color.orange60, R.color.orange70, R.color.orange80, R.color.orange90})[0];

    /**
     * Packs the values in the order Color.HSVToColor expects: hue in degrees, then saturation and
     * value in 0..1. The result is a fully opaque ARGB int; for example (0, 1, 1) gives pure red.
     */
    public static int toHsvColor(float hue, float sat, float val) {
        float[] hsv = new float[3];
        hsv[0] = hue;
        hsv[1] = sat;
        hsv[2] = val;
        return Color.HSVToColor(hsv);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // hide the action bar if it is showing
            if (actionBar.isShowing()) {
                actionBar.hide();
            }
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);


        // These lookups must follow setContentView. The adapters and listeners below reach the
        // views through these fields.
        textEditText = findViewById(R.id.edittextForText);
        colorsRecyclerView = findViewById(R.id.colorsRecyclerview);
        fontsRecyclerView = findViewById(R.id.fontsRecyclerview);
        doneButton = findViewById(R.id.done);
        colorsToggle = findViewById(R.id.colors);
        fontsToggle = findViewById(R.id.fonts);
        backButton = findViewById(R.id.backButton);
        // The default is a colour resource; Done returns the colour itself.
        colorCode = ContextCompat.getColor(this, colorCode);
        // Shows the default colour at once, so the edit text matches what Done would return even
        // without a tap.
        textEditText.setTextColor(colorCode);
        // Nine columns: the 125 colours built below fill 13 full rows, plus 8 in a fourteenth.
        colorsRecyclerView.setLayoutManager(new GridLayoutManager(TextActivity.this, 9));
        ArrayList<Integer> colors = new ArrayList<>();
        // Hues run 0, 20, …, 360, which is 19 values; at full saturation and value this adds 19
        // vivid colours.
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(toHsvColor((float) hue, 1.0F, 1.0F));
        }
        // The same 19 hues at saturation 0.25, 0.5 and 0.75 add 57 lighter tints, grouped three
        // per hue.
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(toHsvColor((float) hue, 0.25F, 1.0F));
            colors.add(toHsvColor((float) hue, 0.5F, 1.0F));
            colors.add(toHsvColor((float) hue, 0.75F, 1.0F));
        }
        // Full saturation at value 0.5 and 0.75 adds 38 darker shades, two per hue.
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(toHsvColor((float) hue, 1.0F, 0.5F));
            colors.add(toHsvColor((float) hue, 1.0F, 0.75F));
        }
        // grey scale from black to white
        for (int step = 0; step <= 10; step++) {
            // Zero hue and saturation make every entry a grey. step / 10.0F runs from 0.0 to 1.0,
            // giving 11 entries.
            colors.add(toHsvColor(0.0F, 0.0F, step / 10.0F));
        }
        // The adapter keeps this list, and ColorItemClickListener reads from it by position.
        colorsRecyclerView.setAdapter(new ColorAdapter(TextActivity.this, colors));
        fontsRecyclerView.setLayoutManager(new GridLayoutManager(TextActivity.this, 2));
        // The same fontFiles array is passed in, so a tapped position indexes the same name the
        // cell was bound with.
        fontsRecyclerView.setAdapter(new FontAdapter(TextActivity.this, fontFiles));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming is used only for this emptiness check. The text is sent as typed, so "
                // hi " keeps its spaces and the receiver trims it itself.
                if (!textEditText.getText().toString().trim().isEmpty()) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("TYPEFACE_NAME", typefaceName);
                    // By now colorCode is an ARGB int, because onCreate converted the resource
                    // default.
                    mIntent.putExtra("COLOR_CODE", colorCode);
                    mIntent.putExtra("TEXT", textEditText.getText().toString());
                    setResult(RESULT_OK, mIntent);
                    finish();
                } else {
                    // The screen stays open on blank input, such as only spaces, so the user can
                    // type again.
                    Toast.makeText(TextActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                }
            }
        });


        colorsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the font grid first means at most one grid is visible after the tap.
                if (fontsRecyclerView.getVisibility() == View.VISIBLE) {
                    fontsRecyclerView.setVisibility(View.GONE);
                }

                // Any state other than GONE, including INVISIBLE, counts as shown and is hidden.
                if (colorsRecyclerView.getVisibility() == View.GONE) {
                    colorsRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    colorsRecyclerView.setVisibility(View.GONE);
                }
            }
        });

        fontsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (colorsRecyclerView.getVisibility() == View.VISIBLE) {
                    colorsRecyclerView.setVisibility(View.GONE);
                }

                // This toggle tests for VISIBLE instead, so an INVISIBLE font grid becomes visible
                // here.
                if (fontsRecyclerView.getVisibility() == View.VISIBLE) {
                    fontsRecyclerView.setVisibility(View.GONE);
                } else {
                    fontsRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * An inner class, so it can store TextActivity.this as activity. ColorItemClickListener uses
     * that field to set colorCode and recolour the edit text.
     */
    public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
        public final Context context;
        public final ArrayList<Integer> colors;
        final TextActivity activity;
        public ColorAdapter(Context context, ArrayList<Integer> list) {
            this.activity = TextActivity.this;
            this.context = context;
            colors = list;
        }

        @Override
        public final int getItemCount() {
            return colors.size();
        }

        @Override
        public final ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(context).inflate(R.layout.textcolor_adapter_item, parent, false);
            return new ColorViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(ColorViewHolder holder, int position) {
            ImageView imageView = holder.colorSwatch;
            imageView.setBackgroundColor(colors.get(position));
            System.out.println("CCCCCCCCCCCCCCCC   " + colors.get(position));
            // A new listener is made on every bind with the current position, so a recycled cell
            // always reports the colour it now shows.
            holder.itemView.setOnClickListener(new ColorItemClickListener(ColorAdapter.this, position));
        }

        public final class ColorViewHolder extends RecyclerView.ViewHolder{
            public ImageView colorSwatch;
            public ColorViewHolder(View view) {
                super(view);
                // This view's background colour is the swatch the user sees.
                colorSwatch = view.findViewById(R.id.color_item_imgv);
            }
        }
    }

    /**
     * Mirrors ColorAdapter for fonts, keeping the outer activity so that FontItemClickListener can
     * set typefaceName and the edit text's typeface.
     */
    public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
        public final Context context;
        public final String[] fontFiles;
        final TextActivity activity;
        @Override
        public final int getItemCount() {
            return fontFiles.length;
        }

        @Override
        public final FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.fonts_adapter_item, parent, false);
            return new FontViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(FontViewHolder holder, int position) {
            // Loads the font file again on every bind through the outer activity's assets. The
            // same Typeface object draws the cell label and goes to the listener, so a tap applies
            // exactly the face shown.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontFiles[position]);
            holder.fontLabel.setTypeface(typeface);
            holder.itemView.setOnClickListener(new FontItemClickListener(FontAdapter.this, typeface, position));
        }

        public FontAdapter(Context context, String[] list) {
            this.activity = TextActivity.this;
            this.context = context;
            fontFiles = list;
        }

        public final class FontViewHolder extends RecyclerView.ViewHolder {
            public TextView fontLabel;

            public FontViewHolder(View view) {
                super(view);
                fontLabel = view.findViewById(R.id.fontsItemTextv);
            }
        }
    }
}
