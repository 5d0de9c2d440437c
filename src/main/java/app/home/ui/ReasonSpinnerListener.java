package app.home.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alvetor.wowtok.R;

public class ReasonSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ReportSheetFragment parent;
    public final String[] reasons;

    public ReasonSpinnerListener(ReportSheetFragment reportSheetFragment, String[] strArr) {
        this.parent = reportSheetFragment;
        this.reasons = strArr;
    }

    /**
     * Recolours the shown item and stores the chosen reason text. reasons must match the spinner
     * entries by position; a larger index throws. Entry 0 of report_reasons is the prompt, so it
     * leaves no reason.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ((TextView) adapterView.getChildAt(0)).setTextColor(parent.getResources().getColor(R.color.color_text_light));
        parent.reportViewModel.reason = position == 0 ? null : this.reasons[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
