// Replacement for the banner library (com.youth.banner, not served by any registry): shows one entry of setImages in a page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
