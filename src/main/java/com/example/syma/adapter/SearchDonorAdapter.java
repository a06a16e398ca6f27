/*
 * Shows donor search results as RecyclerView rows with name and availability text, and turns each
 * row's details button into either a call to the hosting activity's bottom-sheet method or a
 * redirect to login. The adapter keeps the caller's list reference and reads it on every bind and
 * every click, so the list should not change without the adapter being notified. The click path
 * reads two flags from the SharePref singleton and may write a third before starting
 * LoginActivity.
 */
package com.example.syma.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.syma.R;
import com.example.syma.model.DonorDetailsResponce;
import com.example.syma.utilities.SharePref;
import com.example.syma.view.LoginActivity;
import com.example.syma.view.SearchDonorActivity;

import java.util.List;

public class SearchDonorAdapter extends RecyclerView.Adapter<SearchDonorAdapter.MyViewHolder> {

    Activity activity;
    List<DonorDetailsResponce> donorDetailsResponceList;
    long daysDiff;

    /**
     * The activity is the inflation context and, on clicks, is cast to SearchDonorActivity, so
     * passing any other Activity type makes the details click throw ClassCastException.
     */
    public SearchDonorAdapter(Activity activity, List<DonorDetailsResponce> donorDetailsResponceList) {
        this.activity = activity;
        this.donorDetailsResponceList = donorDetailsResponceList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.donor_custom, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Only name and availability are set here; the remaining donor fields are read later, at click
     * time, from the same list index.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.donorName.setText(donorDetailsResponceList.get(position).getName());
        holder.donorAvailable.setText(donorDetailsResponceList.get(position).getAvailable());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so rows added to or removed from the
        // shared list show up only after the adapter is notified.
        return donorDetailsResponceList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView donorName, donorAvailable;
        LinearLayout donorView;
        Button donorDetailsBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            donorName = itemView.findViewById(R.id.donorName);
            donorView = itemView.findViewById(R.id.donorView);
            donorAvailable = itemView.findViewById(R.id.donorAvail);
            donorDetailsBtn = itemView.findViewById(R.id.donorDetailsBtn);
            donorDetailsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than stored in the constructor,
                    // because one holder is reused for many different rows as the list scrolls.
                    int i = getAdapterPosition();
                    // Access order: a logged flag of 1 shows the details; otherwise a session flag
                    // of 1 also shows them; only when both differ from 1 is the user sent to
                    // login. For example, logged 0 with session 1 opens the sheet, while logged 0
                    // with session 0 opens LoginActivity.
                    if (SharePref.getMSharedPref().getLoged() == 1) {
                        ((SearchDonorActivity) activity).DonorDetailsBottomSheetDialog(donorDetailsResponceList.get(i).getName(),
                                donorDetailsResponceList.get(i).getBg(), donorDetailsResponceList.get(i).getMobile(),
                                donorDetailsResponceList.get(i).getEmail(), donorDetailsResponceList.get(i).getPin(),
                                donorDetailsResponceList.get(i).getLastDonated(), donorDetailsResponceList.get(i).getAvailable(),
                                donorDetailsResponceList.get(i).getDonatePlasma());
                    } else {
                        if (SharePref.getMSharedPref().getSessionGot() == 1){
                            ((SearchDonorActivity) activity).DonorDetailsBottomSheetDialog(donorDetailsResponceList.get(i).getName(),
                                    donorDetailsResponceList.get(i).getBg(), donorDetailsResponceList.get(i).getMobile(),
                                    donorDetailsResponceList.get(i).getEmail(), donorDetailsResponceList.get(i).getPin(),
                                    donorDetailsResponceList.get(i).getLastDonated(), donorDetailsResponceList.get(i).getAvailable(),
                                    donorDetailsResponceList.get(i).getDonatePlasma());
                        } else {
                            SharePref.getMSharedPref().setSessionValue(1);
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        }
                    }
                }
            });

        }
    }
}
