package com.my.student_for_androidpad_enrollment.content.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.my.student_for_androidpad_enrollment.content.dto.Banben;

import java.util.List;

/**
 * Spinner adapter over Banben entries; each row shows the first word of the name of that entry's
 * first book.
 */
public class BanbenSpinnerAdapter extends ArrayAdapter {

    private List<Banben> banbenArrayList;
    private int resourceId;
    private int dropresourceId;
    private Context context;

    private LayoutInflater inflater;

    public BanbenSpinnerAdapter(Context context, int textViewResourceId,
                                int dropTextViewResourceId, List<Banben> banbens) {
        super(context, textViewResourceId, dropTextViewResourceId, banbens);
        this.context = context;
        this.banbenArrayList = banbens;
        resourceId = textViewResourceId;
        this.dropresourceId = dropTextViewResourceId;

        // Cache the LayoutInflate to avoid asking for a new one each time.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return banbenArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return banbenArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id must be a decimal string that fits in a long, or Long.parseLong throws
        // NumberFormatException.
        return Long.parseLong(banbenArrayList.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This holder is only kept when a new row is inflated; a recycled row uses the one stored
        // in its tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(resourceId, parent, false);

            // Creates a ViewHolder and stores a reference to the text view
            // we want to bind data to.
            viewHolder.text1 = (TextView) convertView.findViewById(android.R.id.text1);

            convertView.setTag(viewHolder);
        } else {
            // Get the ViewHolder back to get fast access to the TextView.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A non-null book list must hold at least one book. The name is cut at the first space, so
        // "Book A" shows "Book", and a leading space shows empty text. On a null list the row is
        // emptied and a toast is shown.
        if (banbenArrayList.get(position).getBookDtoList() != null) {
            String[] name = banbenArrayList.get(position).getBookDtoList().get(0).getBookName().split("[ ]");
            viewHolder.text1.setText(name[0]);
        } else {
            viewHolder.text1.setText("");
            Toast.makeText(context, "获取信息出错", Toast.LENGTH_SHORT).show();
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(dropresourceId, parent, false);

            // Creates a ViewHolder and stores a reference to the text view
            // we want to bind data to.
            viewHolder.text1 = (TextView) convertView.findViewById(android.R.id.text1);

            convertView.setTag(viewHolder);
        } else {
            // Get the ViewHolder back to get fast access to the TextView.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Same binding as getView, but with the drop-down layout.
        if (banbenArrayList.get(position).getBookDtoList() != null) {
            String[] name = banbenArrayList.get(position).getBookDtoList().get(0).getBookName().split("[ ]");
            viewHolder.text1.setText(name[0]);
        } else {
            viewHolder.text1.setText("");
            Toast.makeText(context, "获取信息出错", Toast.LENGTH_SHORT).show();
        }
        return convertView;
    }


    /**
     * Stored in the row's tag so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        TextView text1;
    }
}
