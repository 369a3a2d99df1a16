/*
 * Shows a list of box categories in which one is selected: that row gets a white background and
 * purple text, and the others get gray with dark text. The rows just above and below the selected
 * one get shapes rounded on the side facing it. When an action listener is set, tapping a row
 * moves the selection, rebinds all rows and reports the position and category.
 */
package com.quavero.blindbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.adapter.BasicRecycleAdapter;
import com.app.baseproduct.model.bean.BoxCategoryB;
import com.quavero.blindbox.R;

public class BlindBoxTypeAdapter extends BasicRecycleAdapter<BoxCategoryB> {

    private int selectedPosition = 0;

    public BlindBoxTypeAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        TypeViewHolder typeViewHolder = (TypeViewHolder) viewHolder;
        final BoxCategoryB boxCategoryB = getItem(position);
        if (position == selectedPosition) {
            typeViewHolder.typeText.setBackgroundResource(R.color.white);
            typeViewHolder.typeText.setTextColor(context.getResources().getColor(R.color.purple_D64DFD));
        } else {
            // Items next to the selected one get rounded corners facing it
            if (selectedPosition == 0) {
                // With the first row selected there is no row above it, so only row 1 gets the
                // top-rounded shape.
                if (position == 1) {
                    typeViewHolder.typeText.setBackgroundResource(R.drawable.shape_box_type_gray_round_top);
                } else {
                    typeViewHolder.typeText.setBackgroundResource(R.color.gray_F5F5F5);
                }
            } else if (position == selectedPosition - 1) {
                // For example, with row 3 selected, row 2 gets the bottom-rounded shape, row 4
                // gets the top-rounded one, and the rest stay plain gray.
                typeViewHolder.typeText.setBackgroundResource(R.drawable.shape_box_type_gray_round_bottom);
            } else if (position == selectedPosition + 1) {
                typeViewHolder.typeText.setBackgroundResource(R.drawable.shape_box_type_gray_round_top);
            } else {
                typeViewHolder.typeText.setBackgroundResource(R.color.gray_F5F5F5);
            }
            typeViewHolder.typeText.setTextColor(context.getResources().getColor(R.color.black_333333));
        }

        typeViewHolder.typeText.setText(boxCategoryB.getName());
        typeViewHolder.typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, not even a selection change.
                if (actionListener != null) {
                    // The selection is stored and a rebind is requested before the listener runs.
                    setSelectedPosition(position);
                    actionListener.onAction(position, boxCategoryB);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_blind_box_type, viewGroup, false);
        return new TypeViewHolder(view);
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {

        private TextView typeText;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_blind_box_type);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is rebound because the neighbors of both the old and the new selection change
        // shape.
        notifyDataSetChanged();
    }
}
