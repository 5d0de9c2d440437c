package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the language picker (lout_sel_lang): one radio button per language in a group, and
 * the OK and cancel texts.
 */
public abstract class LangDialogBinding extends ViewDataBinding {

    public final RadioButton englishOption;
    public final RadioButton banglaOption;
    public final RadioButton gujaratiOption;
    public final RadioButton hindiOption;
    public final RadioButton marathiOption;
    public final RadioButton punjabiOption;
    public final RadioButton tamilOption;
    public final RadioGroup languageGroup;
    public final TextView cancelButton;
    public final TextView okButton;

    /**
     * Parameter order: the ids LangEng, LngBangali, LngGujrati, LngHindi, LngMarathi, LngPunjabi, LngTamil,
     * RdGrpLang, tv_cancel, tv_ok.
     */
    public LangDialogBinding(Object bindingComponent, View root, int localFieldCount, RadioButton englishOption,
            RadioButton banglaOption, RadioButton gujaratiOption, RadioButton hindiOption,
            RadioButton marathiOption, RadioButton punjabiOption, RadioButton tamilOption,
            RadioGroup languageGroup, TextView cancelButton, TextView okButton) {
        super(bindingComponent, root, localFieldCount);
        this.englishOption = englishOption;
        this.banglaOption = banglaOption;
        this.gujaratiOption = gujaratiOption;
        this.hindiOption = hindiOption;
        this.marathiOption = marathiOption;
        this.punjabiOption = punjabiOption;
        this.tamilOption = tamilOption;
        this.languageGroup = languageGroup;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }
}
