// Stand-in for Material BottomSheetDialogFragment (obfuscated name g.k.b.e.r.d_2): a DialogFragment
// whose default dialog is the bottom sheet dialog g.k.b.e.r.c.
package g.k.b.e.r;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class d_2 extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new c(requireContext(), c0_2);
    }
}
