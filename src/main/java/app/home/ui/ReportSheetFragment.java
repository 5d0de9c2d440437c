/*
 * Shows a report form as a bottom sheet that opens fully expanded. onActivityCreated builds a
 * fragment-scoped ReportState, fills its report type, post id and user id from the arguments, and
 * connects the reason spinner, report button, back image and title link. The outcome of
 * submitReport comes back through two observed fields. reportSuccess set to true shows a success
 * toast and closes the sheet, and missingDetails shows a fill-in prompt.
 */
package app.home.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.web.WebViewActivity;

import app.databinding2.ReportBindingBase;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.viewmodel.ReportState;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

public class ReportSheetFragment extends BottomSheetDialogFragment {

    public ReportBindingBase binding;
    public ReportState reportViewModel;

    /**
     * Used as the dialog's show listener. The sheet is expanded with collapsing skipped, so it is
     * either fully open or hidden. Hideable lets a downward drag close it, while outside touches
     * do not.
     */
    public static void expandBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog sheetDialog = (BottomSheetDialog) dialogInterface;
        sheetDialog.setCanceledOnTouchOutside(false);
        FrameLayout frameLayout = sheetDialog.findViewById(R.id.design_bottom_sheet);
        // If the dialog has no design_bottom_sheet view, the sheet keeps its default behaviour and
        // only outside-touch cancelling is turned off.
        if (frameLayout != null) {
            BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(frameLayout).setSkipCollapsed(true);
            BottomSheetBehavior.from(frameLayout).setHideable(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        SingleViewModelFactory singleViewModelFactory = new SingleViewModelFactory(new ReportState());
        reportViewModel = ViewModelProviders.of(this, new ViewModelFactoryWrapper(singleViewModelFactory))
                .get(ReportState.class);
        if (getArguments() != null) {
            // reporttype falls back to 0 when missing, and postid and userid stay null if absent.
            reportViewModel.reportType = getArguments().getInt("reporttype", 0);
            reportViewModel.postId = getArguments().getString("postid");
            reportViewModel.userId = getArguments().getString("userid");
        }

        if (getActivity() != null) {
            // The listener indexes this array by spinner position, so it is set only when an
            // activity is available to load the array.
            String[] reasons = getActivity().getResources().getStringArray(R.array.report_reasons);
            binding.reasonSpinner.setOnItemSelectedListener(new ReasonSpinnerListener(this, reasons));
        }

        binding.reportButton.setOnClickListener(v -> reportViewModel.submitReport());
        binding.backImage.setOnClickListener(v -> dismiss());
        binding.titleText.setOnClickListener(v -> startActivity(new Intent(getActivity(), WebViewActivity.class)
                .putExtra("type", 0)));
        // Only true closes the sheet. Null and false do nothing, so the form stays open.
        reportViewModel.reportSuccess.observe(getViewLifecycleOwner(), status -> {
            if (status != null && status) {
                Toast.makeText(getActivity(), this.getResources().getString(R.string.report_success),
                        Toast.LENGTH_SHORT).show();
                this.dismiss();
            }
        });
        // The toast appears on every emission, whatever the value, including null.
        reportViewModel.missingDetails.observe(this.getViewLifecycleOwner(), status -> {
            Toast.makeText(this.getContext(), this.getResources().getString(R.string.fill_details),
                    Toast.LENGTH_SHORT).show();
        });

        binding.setReportState(reportViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_sheet,
                container, false);
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(ReportSheetFragment::expandBottomSheet);
        return dialog;
    }
}
