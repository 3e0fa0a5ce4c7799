package app.photos;

import telrinor.noni.com.telrinor.R;

/**
 * Font resource ids, from the generated R.
 */
public abstract class FontIds {
    public static int heading = R.font.heading;
}
