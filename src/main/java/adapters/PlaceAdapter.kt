/*
 * Shows a list of photos as rows. onCreateViewHolder inflates an item_place row, PlaceHolder looks
 * up its image and two text views once, and onBindViewHolder fills them for each position. The
 * list's element type is unchecked, so each element is cast to Photo when it is bound.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.Photo
import telrinor.noni.com.telrinor.R

/**
 * One row per catalog photo: picture, description and location.
 */
class PlaceAdapter(private val photos: List<*>, private val context: Context) : RecyclerView.Adapter<PlaceAdapter.PlaceHolder>() {
    class PlaceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.placeImage)
        val description = view.findViewById<TextView>(R.id.placeDescription)
        val location = view.findViewById<TextView>(R.id.placeLocation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlaceHolder(LayoutInflater.from(context).inflate(R.layout.item_place, parent, false))

    override fun onBindViewHolder(holder: PlaceHolder, position: Int) {
        val photo = photos[position] as Photo
        // The picture is looked up by name among the app package's drawables; getIdentifier
        // returns 0 when no drawable has that name.
        holder.image.setImageResource(context.resources.getIdentifier(photo.fileName, "drawable", context.packageName))
        holder.description.text = photo.description
        holder.location.text = photo.location
    }

    override fun getItemCount() = photos.size
}
