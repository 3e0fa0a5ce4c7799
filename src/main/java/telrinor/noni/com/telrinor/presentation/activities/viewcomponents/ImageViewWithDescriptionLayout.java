/*
 * A LinearLayout that inflates one child layout when it is constructed. Each bind fills that child
 * with a random PhotoCatalog entry: an image that Picasso loads from a drawable found by name, a
 * description, and a location button that opens a geo: query. bind does nothing until
 * inflateLayout has set contentView.
 */
package telrinor.noni.com.telrinor.presentation.activities.viewcomponents;

import app.photos.PhotoCatalog;
import app.photos.ViewIds;
import app.photos.LayoutIds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Locale;
import java.util.Random;

public class ImageViewWithDescriptionLayout extends LinearLayout {
    private final Random random = new Random();
    private Button locationButton = null;
    private LinearLayout contentView;

    public ImageViewWithDescriptionLayout(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context);
    }

    public void inflateLayout(final Context context) {
        // The child is inflated with a null root, so nothing is attached here; bind adds it.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(LayoutIds.imageViewWithDescription, null);
    }

    public void bind(final Context context) {
        if (contentView == null) {
            return;
        }

        PhotoCatalog photoCatalog = PhotoCatalog.getInstance();

        // The entry is read as name, description and location at indexes 0 to 2. A catalog count
        // of 0 makes nextInt throw IllegalArgumentException.
        final String[] photoInfo = photoCatalog.getPhotoInfo(random.nextInt(photoCatalog.getCount()));
        // getIdentifier returns 0 when no drawable matches the name.
        final int photoId = context.getResources().getIdentifier(photoInfo[0], "drawable", context.getPackageName());
        ImageView imageView = contentView.findViewById(ViewIds.image);
        TextView textView = contentView.findViewById(ViewIds.description);
        Button locationButtonView = contentView.findViewById(ViewIds.locationButton);

        // locationButton stays null until an entry with a location is bound. A later entry without
        // one hides the button again.
        if (photoInfo[2] != null) {
            this.locationButton = locationButtonView;
            locationButtonView.setVisibility(View.VISIBLE);
            // "Paris,France" becomes "Paris,+France", and the listener then builds
            // "geo:0,0?q=Paris,+France".
            final String location = photoInfo[2].replaceAll(",", ",+");
            locationButtonView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uri = String.format(Locale.ENGLISH, "geo:0,0?q=%s", location);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    context.startActivity(intent);
                }
            });
        } else {
            locationButtonView.setVisibility(View.GONE);
        }

        textView.setText(photoInfo[1]);

        Picasso.get().load(photoId).into(imageView);

        // Removing before adding keeps the child attached once across repeated binds; on the first
        // bind, removeView finds nothing to remove.
        removeView(contentView);
        addView(contentView);
    }

    /**
     * Returns the bound button, or null if no entry with a location has been bound yet.
     */
    public Button getLocationButton() {
        return locationButton;
    }
}
