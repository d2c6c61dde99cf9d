/*
 * Serves two parallel arrays to a list view; each position indexes both arrays, so they must be
 * the same length or getView fails past the shorter one.
 */
package app.puzzle.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrolio.picspuzzles.PicsPuzzles;
import com.valrolio.picspuzzles.R;

// The picture list: row i shows names[i] beside a small copy of resIds[i]
public final class ImageListAdapter extends BaseAdapter {
    public final PicsPuzzles activity;
    public final String[] names;
    public final int[] resIds;

    public ImageListAdapter(PicsPuzzles activity, String[] names, int[] resIds) {
        this.activity = activity;
        this.names = names;
        this.resIds = resIds;
    }

    @Override
    public final int getCount() {
        return names.length;
    }

    @Override
    public final Object getItem(int position) {
        return names[position];
    }

    @Override
    public final long getItemId(int position) {
        // The position is used as the id, so ids stay stable only while the arrays are unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; both its image and its name are overwritten below, so
        // nothing from its previous position is left.
        View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.image_row, parent, false);
        ((ImageView) row.findViewById(R.id.rowImage)).setImageResource(resIds[position]);
        ((TextView) row.findViewById(R.id.rowName)).setText(names[position]);
        return row;
    }
}
