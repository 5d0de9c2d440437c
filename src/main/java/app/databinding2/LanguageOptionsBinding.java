package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the language picker's checkboxes and its two buttons; no data is bound here.
 */
public abstract class LanguageOptionsBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox englishOption;

    @NonNull
    public final CheckBox hindiOption;

    @NonNull
    public final CheckBox gujaratiOption;

    @NonNull
    public final CheckBox marathiOption;

    @NonNull
    public final CheckBox punjabiOption;

    @NonNull
    public final CheckBox tamilOption;

    @NonNull
    public final CheckBox banglaOption;

    @NonNull
    public final CheckBox otherOptionOne;

    @NonNull
    public final CheckBox otherOptionTwo;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final TextView cancelButton;

    /**
     * Views are final and fixed at construction. A subclass must pass them in this parameter
     * order: all the checkboxes share one type, so a swap would still compile. The order is that
     * of the ids LangEng, LngAll, LngBangali, LngGujrati, LngHindi, LngMarathi, LngOther,
     * LngPunjabi, LngTamil, tv_cancel, tv_ok: otherOptionTwo is select-all, otherOptionOne "Other".
     */
    public LanguageOptionsBinding(Object bindingComponent, View root, int localFieldCount, CheckBox englishOption, CheckBox otherOptionTwo, CheckBox banglaOption, CheckBox gujaratiOption, CheckBox hindiOption, CheckBox marathiOption, CheckBox otherOptionOne, CheckBox punjabiOption, CheckBox tamilOption, TextView cancelButton, TextView okButton) {
        super(bindingComponent, root, localFieldCount);
        this.englishOption = englishOption;
        this.hindiOption = hindiOption;
        this.gujaratiOption = gujaratiOption;
        this.marathiOption = marathiOption;
        this.punjabiOption = punjabiOption;
        this.tamilOption = tamilOption;
        this.banglaOption = banglaOption;
        this.otherOptionOne = otherOptionOne;
        this.otherOptionTwo = otherOptionTwo;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }
}
