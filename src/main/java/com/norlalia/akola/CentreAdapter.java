/*
 * Shows one row per centre from eight parallel string lists, where index i in each list describes
 * the same centre. The adapter keeps the caller's lists by reference, so the caller's later
 * changes show once the adapter is notified.
 */
package com.norlalia.akola;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CentreAdapter extends RecyclerView.Adapter<CentreAdapter.CentreViewHolder> {

    List<String> centreNames, vaccines, fees, ages, doses, firstDoses, secondDoses, times;
    LayoutInflater inflater;

    /**
     * Every list must be at least as long as centreNames, since getItemCount uses only its size
     * and binding indexes all eight lists by the same position.
     */
    public CentreAdapter(Context context, List<String> centreNames, List<String> vaccines, List<String> fees, List<String> ages, List<String> doses, List<String> firstDoses, List<String> secondDoses, List<String> times) {

        this.centreNames = centreNames;
        this.vaccines = vaccines;
        this.fees = fees;
        this.ages = ages;
        this.doses = doses;
        this.firstDoses = firstDoses;
        this.secondDoses = secondDoses;
        this.times = times;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return centreNames.size();
    }

    @Override
    public void onBindViewHolder(CentreViewHolder holder, int position) {

        holder.centreName.setText(centreNames.get(position));
        holder.vaccine.setText(vaccines.get(position));
        holder.fee.setText(fees.get(position));
        // Age is shown as a minimum, so "45" appears as "45+".
        holder.age.setText(ages.get(position) + "+");
        holder.dose.setText(doses.get(position));
        holder.dose1.setText(firstDoses.get(position));
        holder.dose2.setText(secondDoses.get(position));
        holder.time.setText(times.get(position));
    }

    @Override
    public CentreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the inflater made from the constructor's context; attachToRoot is false because
        // RecyclerView attaches the row.
        View view = inflater.inflate(R.layout.centre_item_layout, parent, false);
        CentreViewHolder centreViewHolder = new CentreViewHolder(view);
        return centreViewHolder;
    }

    public class CentreViewHolder extends RecyclerView.ViewHolder {

        /**
         * dose1 and dose2 show firstDoses and secondDoses, while dose shows the doses list.
         */
        TextView centreName, vaccine, fee, age, dose, dose1, dose2, time;

        public CentreViewHolder(View itemView) {
            super(itemView);

            centreName = itemView.findViewById(R.id.centreName);
            vaccine = itemView.findViewById(R.id.centreVaccine);
            fee = itemView.findViewById(R.id.centreFee);
            age = itemView.findViewById(R.id.centreAge);
            dose = itemView.findViewById(R.id.centreDose);
            dose1 = itemView.findViewById(R.id.centreDose1);
            dose2 = itemView.findViewById(R.id.centreDose2);
            time = itemView.findViewById(R.id.centreTime);
        }
    }
}
