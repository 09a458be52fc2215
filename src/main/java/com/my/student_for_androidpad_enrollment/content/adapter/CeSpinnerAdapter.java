/*
 * Supplies a list of books to a spinner. getView and getDropDownView both go through bindView,
 * each with its own layout id, and reuse a recycled row through the ViewHolder kept in its tag.
 * getItem returns the BookDto itself, and getItemId parses that book's id.
 */
package com.my.student_for_androidpad_enrollment.content.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.dto.BookDto;

import java.util.List;

/**
 * Spinner adapter over the books (册) of one edition; each row shows the book name after its first
 * word (the edition, which BanbenSpinnerAdapter shows), or the whole name when it has one word.
 */
public class CeSpinnerAdapter extends ArrayAdapter {

    private List<BookDto> bookDtoList;
    private int resourceId;
    /**
     * Layout for drop-down rows; resourceId is the layout for the closed spinner.
     */
    private int dropresourceId;
    private Context context;

    private LayoutInflater inflater;

    public CeSpinnerAdapter(Context context, int textViewResourceId,
                            int dropTextViewResourceId, List<BookDto> bookDtos) {
        super(context, textViewResourceId, dropTextViewResourceId, bookDtos);
        this.context = context;
        this.bookDtoList = bookDtos;
        resourceId = textViewResourceId;
        this.dropresourceId = dropTextViewResourceId;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bookDtoList.size();
    }

    @Override
    public Object getItem(int position) {
        return bookDtoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The book id must be a decimal string that fits in a long.
        return Long.parseLong(bookDtoList.get(position).getBookID());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, resourceId);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, dropresourceId);
    }

    private View bindView(int position, View convertView, ViewGroup parent, int layoutId) {
        ViewHolder viewHolder;
        // Inflate only when no recycled row is given; a reused row already holds its ViewHolder in
        // its tag.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            viewHolder = new ViewHolder();
            // Both layouts must contain a TextView with id android.R.id.text1.
            viewHolder.text1 = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String bookName = bookDtoList.get(position).getBookName();
        int first = bookName.indexOf(" ");
        // For "A B C" the row shows "B C"; a name with no space, such as "ABC", is shown as is.
        viewHolder.text1.setText(first < 0 ? bookName : bookName.substring(first + 1).trim());
        return convertView;
    }

    /**
     * Caches the row's TextView so rebinding a recycled row skips findViewById.
     */
    static class ViewHolder {
        TextView text1;
    }
}
