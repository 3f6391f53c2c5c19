/*
 * Shows favorite newspapers as list rows, each with an image, a name and a delete button, and
 * removes a favorite from the database once the user confirms. getView binds the item at a
 * position into a new or recycled row; the delete listener is attached only when a row is first
 * inflated, and it finds its item at click time through the parent ListView. A confirmed delete
 * opens its own CustomDatabaseHelper and deletes from the favorite table. On success it starts
 * FavoriteActivity again, so the list is rebuilt from the database.
 */
package com.cynonix.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.cynonix.thebestirainnewspapers.FavoriteActivity;
import com.cynonix.thebestirainnewspapers.R;

import java.util.List;

public class NewspaperFavoriteListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Newspaper> newspaperList;
    /**
     * Set on every getView call to the item being bound, so it only ever holds the most recently
     * bound item; click handlers look up their own item instead.
     */
    private Newspaper newspaper;
    /**
     * A new helper is created on each confirmed delete and closed in that delete's finally block.
     */
    private CustomDatabaseHelper cDatabaseHelper;
    /**
     * The activity passed to the constructor, used as the context for restarting FavoriteActivity
     * after a successful delete.
     */
    public Context context;
    public NewspaperFavoriteListAdapter(Activity activity, List<Newspaper> listItems) {
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The adapter keeps the caller's list reference, so getCount and getItem follow whatever
        // that list holds.
        newspaperList = listItems;
        context = activity;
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
        // The id is just the position, so an id refers to a different item whenever the list
        // changes.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        newspaper = newspaperList.get(position);
        // Only newly inflated rows get a holder and a click listener; recycled rows keep both and
        // are only rebound with new data below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_favorite_layout,null);
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.image);
            viewHolder.textView = convertView.findViewById(R.id.txtName);
            viewHolder.delete_favorite = convertView.findViewById(R.id.delete_favorite);
            // The button's view id becomes the position the row was first inflated for, and it
            // keeps that value when the row is recycled.
            viewHolder.delete_favorite.setId(position);
            viewHolder.delete_favorite.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View view)
                {
                    // The row is looked up from the clicked view when the click happens, because a
                    // recycled row may now show a different item than the captured position. parent
                    // is the list this row was made for.
                    final int clickedPosition = ((ListView) parent).getPositionForView(view);
                    final Newspaper selectNewspaper = newspaperList.get(clickedPosition);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(view.getContext());
                    dialog.setMessage(R.string.are_you_sure_to_delete_from_favorite);
                    dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        // Choosing No only dismisses the dialog and leaves the database untouched.
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cDatabaseHelper = new CustomDatabaseHelper(view.getContext());
                            SQLiteDatabase db = cDatabaseHelper.getWritableDatabase();
                            try {
                                // Removes every favorite row with this newspaper id.
                                int deletedRows = db.delete(CustomDatabaseHelper.TABLE_FAVORITE, " news_id="+selectNewspaper.getId(), null);
                                // Only exactly one deleted row counts as success; zero rows, or
                                // two rows when the same id was stored twice, both show the
                                // dont_delete message.
                                if(deletedRows == 1) {
                                    Toast.makeText(view.getContext(), R.string.deleted,
                                            Toast.LENGTH_LONG).show();
                                    // Restarting FavoriteActivity reloads the favorites from the
                                    // database, because the delete does not change this adapter's
                                    // list.
                                    Intent intent = new Intent(NewspaperFavoriteListAdapter.this.context, FavoriteActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    Toast.makeText(view.getContext(), R.string.dont_delete,
                                            Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                // Any exception from opening the database or deleting ends here,
                                // and the finally block still closes the helper.
                                Toast.makeText(view.getContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
                            } finally {
                                cDatabaseHelper.close();
                            }
                        }
                    });
                    dialog.show();
                }
            });
            // The holder is stored on the row, so a recycled row can be rebound without calling
            // findViewById again.
            convertView.setTag(viewHolder);
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // getImageId is used directly as a drawable resource id.
        holder.imageView.setImageResource(newspaper.getImageId());
        holder.textView.setText(newspaper.getName());
        return convertView;
    }
    static class ViewHolder {
        public ImageView imageView, delete_favorite;
        public TextView textView;
    }
}
