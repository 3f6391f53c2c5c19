/*
 * Shows all newspapers as list rows with an image, a name and an add-to-favorites button, and
 * inserts a favorite once the user confirms. getView binds the item for a position into a new or
 * recycled row; the add listener is attached only when a row is inflated, and it finds its item at
 * click time through the parent ListView. On confirmation a fresh CustomDatabaseHelper first
 * counts the favorite rows holding the newspaper's id. It inserts a new row only when there are
 * none, so adding the same newspaper again is refused with a message.
 */
package com.cynonix.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynonix.database.CustomDatabaseHelper;
import com.cynonix.model.Newspaper;
import com.cynonix.thebestirainnewspapers.R;

import java.util.List;

public class NewspaperListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Newspaper> newspaperList;
    /**
     * Overwritten on every getView call with the item being bound; the add handler uses its own
     * lookup instead.
     */
    private Newspaper newspaper;
    /**
     * A new helper is created on each confirmed add and closed in both the insert branch and the
     * already-added branch.
     */
    private CustomDatabaseHelper cDatabaseHelper;
    public NewspaperListAdapter(Activity activity, List<Newspaper> listItems) {
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        newspaperList = listItems;
    }
    @Override
    public int getCount() {
        return newspaperList.size();
    }
    @Override
    public Object getItem(int position) {
        return newspaperList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        newspaper = newspaperList.get(position);
        // Listener and holder are created only here, for newly inflated rows; recycled rows skip
        // straight to rebinding.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_layout,null);
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.image);
            viewHolder.textView = convertView.findViewById(R.id.txtName);
            viewHolder.add_favorite = convertView.findViewById(R.id.add_favorite);
            // The button's view id is replaced by the first position this row showed and is not
            // updated when the row is recycled.
            viewHolder.add_favorite.setId(position);
            viewHolder.add_favorite.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View view)
                {
                    // The row is resolved from the clicked view at click time, because a recycled
                    // row may now show a different item than the captured position. parent is the
                    // list this row was made for.
                    int clickedPosition = ((ListView) parent).getPositionForView(view);
                    final Newspaper selectNewspaper = newspaperList.get(clickedPosition);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(view.getContext());
                    dialog.setMessage(R.string.are_you_sure_to_add_favorite);
                    dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        // No just closes the dialog; nothing is read or written.
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

                    dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            cDatabaseHelper = new CustomDatabaseHelper(view.getContext());
                            // The readable handle is used only for the existence check; the insert
                            // asks for a writable one separately.
                            SQLiteDatabase sdb = cDatabaseHelper.getReadableDatabase();
                            Cursor cursor = sdb.rawQuery("SELECT * FROM "+CustomDatabaseHelper.TABLE_FAVORITE+" WHERE news_id="+selectNewspaper.getId(), null);
                            cursor.moveToFirst();
                            // getCount gives the number of matching rows whatever the cursor
                            // position. For example, if id 7 is already a favorite, rowCount is 1
                            // and the before_added message is shown.
                            int rowCount = cursor.getCount();
                            cursor.close();
                            if(rowCount == 0) {
                                try {
                                    SQLiteDatabase db = cDatabaseHelper.getWritableDatabase();
                                    ContentValues cValues = new ContentValues();
                                    cValues.put("news_id", selectNewspaper.getId());
                                    // insertOrThrow throws on failure instead of returning -1, so
                                    // a failed insert reaches the catch and shows the error toast.
                                    db.insertOrThrow(CustomDatabaseHelper.TABLE_FAVORITE, null, cValues);
                                    Toast.makeText(view.getContext(), R.string.added_to_favorite,
                                            Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Toast.makeText(view.getContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
                                } finally {
                                    cDatabaseHelper.close();
                                }
                            } else {
                                Toast.makeText(view.getContext(), R.string.before_added,
                                        Toast.LENGTH_LONG).show();
                                // Closed here as well, because the finally block above covers only
                                // the insert branch.
                                cDatabaseHelper.close();
                            }
                        }
                    });
                    dialog.show();
                }
            });
            // Storing the holder lets recycled rows be rebound without new view lookups.
            convertView.setTag(viewHolder);
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // The stored image value is used directly as a drawable resource id.
        holder.imageView.setImageResource(newspaper.getImageId());
        holder.textView.setText(newspaper.getName());
        return convertView;
    }
    static class ViewHolder {
        public ImageView imageView, add_favorite;
        public TextView textView;
    }
}
