/*
 * Feeds a grid or list of table backgrounds from a fixed Backdrop array. Count, item and item id
 * are read straight from the array. getView gives each cell a full-width, fixed-height ImageView.
 * Picture backdrops are filled through ImageLoader, and colour backdrops with a ColorDrawable of
 * their colour. CardAdapter reuses this class for card backs.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.calvotor.text.Backdrop;
import app.calvotor.text.CardBackOption;
import app.calvotor.text.ColorBackdrop;
import app.calvotor.text.ImageLoader;
import app.layout.Dimens;

/**
 * The cells of a table background picker: each backdrop's picture, or its colour.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final Backdrop[] backdrops;

    public ImageGridAdapter(Context context, Backdrop[] backdrops) {
        this.context = context;
        this.backdrops = backdrops;
    }

    @Override
    public int getCount() {
        return backdrops.length;
    }

    @Override
    public Object getItem(int position) {
        return backdrops[position];
    }

    @Override
    public long getItemId(int position) {
        // Returns the backdrop's own saved id rather than its position, so a selected id can be
        // stored and matched directly.
        return backdrops[position].getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView. Layout params and scale type are
        // set again each time, so reuse carries none of the old sizing over.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Each cell is 120 dp tall and as wide as its column.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dimens.dp(120)));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Backdrop backdrop = backdrops[position];
        // Picture backdrops are checked first. Any other Backdrop subclass gets no new image set
        // here.
        if (backdrop instanceof CardBackOption) {
            ImageLoader.load(context, ((CardBackOption) backdrop).getResId(), view);
        } else if (backdrop instanceof ColorBackdrop) {
            view.setImageDrawable(new ColorDrawable(((ColorBackdrop) backdrop).getColor()));
        }
        return view;
    }
}
