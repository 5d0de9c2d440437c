/*
 * Binds the camera recording screen's views to a CameraRecordViewModel. Five observables of the
 * view model (isError, durationIndex, repeatMode, recording, flashEnabled) are registered as local
 * fields 0–4. A change in one of them makes onFieldChange set its bit in dirtyFlags, and
 * executeBindings then takes the bits and rewrites only the view properties whose mask overlaps
 * them. Bit 0x40 marks a new view model and 0x80 a full rebind, and both appear in every mask.
 * Clicks go through IndexedClickListener objects built with this binding and an index from 1 to 6,
 * and onItemClick switches on that index to update the view model.
 */
package app.databinding2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.customview.progressbar.SegmentedProgressBar;

import app.listeners.IndexedClickListener;
import app.viewmodel.CameraRecordViewModel;

public class CameraRecordBinding extends GeneratedBindingBase implements IndexedClickListener.IndexedClickCallback {

    /**
     * Gives ids of views without binding expressions their slots in the array that mapBindings
     * fills. These views take slots 13–17, while the root and the tagged views cast in the
     * constructor take 0–12, for 18 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewFinder, 13);
        sViewsWithIds.put(R.id.rtl1, 14);
        sViewsWithIds.put(R.id.card, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
        sViewsWithIds.put(R.id.lnr1, 17);
    }

    public final RelativeLayout rootLayout;
    public final ImageView recordButton;
    public final LinearLayout controlsLayout;
    public final TextView startLabel;
    public final TextView stopLabel;
    public final TextView statusLabel;

    /**
     * Pending-update bits: bits 0–4 follow local fields 0–4, 0x40 marks a new view model and 0x80
     * a full rebind. The constructor's invalidateAll replaces the initial -1 with 0x80.
     */
    public long dirtyFlags = -1L;

    /**
     * Index per listener, set in the constructor and attached in executeBindings: 1 startLabel, 2
     * stopLabel, 3 statusLabel, 4 flashButton, 5 flashIcon, 6 recordButton.
     */
    public final View.OnClickListener startTextListener;
    public final View.OnClickListener recordToggleListener;
    public final View.OnClickListener flashClickListener;
    public final View.OnClickListener labelClickListener;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener flashIconClickListener;

    public CameraRecordBinding(DataBindingComponent component, View root) {
        // mapBindings walks the inflated tree and fills an 18-slot array from the layout tags and
        // sViewsWithIds, and the private constructor then casts it slot by slot.
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, null, sViewsWithIds));
    }

    private CameraRecordBinding(DataBindingComponent component, View root, Object[] object) {
        // The 5 is the count of observable local fields, matching ids 0–4 in onFieldChange.
        super(component, root, 5, (ImageView) object[6], (ImageView) object[10], (CardView) object[15], (ImageView) object[7], (ImageView) object[9], (ImageView) object[12], (LinearLayout) object[17], (SegmentedProgressBar) object[16], (RelativeLayout) object[14], (ImageView) object[1], (TextView) object[8], (TextureView) object[13]);
        // Clears the binding tags that mapBindings read, leaving the views' tag slot free.
        recordIcon.setTag(null);
        focusIcon.setTag(null);
        dimmedIcon.setTag(null);
        flashIcon.setTag(null);
        previewIcon.setTag(null);
        rootLayout = (RelativeLayout) object[0];
        rootLayout.setTag(null);
        recordButton = (ImageView) object[11];
        recordButton.setTag(null);
        controlsLayout = (LinearLayout) object[2];
        controlsLayout.setTag(null);
        startLabel = (TextView) object[3];
        startLabel.setTag(null);
        stopLabel = (TextView) object[4];
        stopLabel.setTag(null);
        statusLabel = (TextView) object[5];
        statusLabel.setTag(null);
        controlsBar.setTag(null);
        flashButton.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag so it can be found
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        startTextListener = new IndexedClickListener(this, 1);
        recordToggleListener = new IndexedClickListener(this, 2);
        labelClickListener = new IndexedClickListener(this, 3);
        flashClickListener = new IndexedClickListener(this, 4);
        flashIconClickListener = new IndexedClickListener(this, 5);
        closeClickListener = new IndexedClickListener(this, 6);

        // Sets only the 0x80 bit and schedules the first pass, which also attaches the click
        // listeners.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeErrorState((ObservableBoolean) object, fieldId);
                break;
            case 1:
                changed = onChangeDurationIndex((ObservableInt) object, fieldId);
                break;
            case 2:
                changed = onChangeRepeatMode((ObservableInt) object, fieldId);
                break;
            case 3:
                changed = onChangePlaying((ObservableBoolean) object, fieldId);
                break;
            case 4:
                changed = onChangeFlashEnabled((ObservableBoolean) object, fieldId);
                break;
            default:
                return false;
        }

        return changed;
    }

    private boolean onChangeDurationIndex(ObservableInt observable, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableInt and ObservableBoolean send from
        // set, and any other id is ignored.
        if(fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeRepeatMode(ObservableInt observable, int fieldId) {
        if(fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePlaying(ObservableBoolean observable, int fieldId) {
        if(fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 3;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFlashEnabled(ObservableBoolean observable, int fieldId) {
        if(fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 4;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Error state maps to bit 0, which is part of the 0xc9 mask, so an error change reruns the
     * recording block that decides whether the error is read at all.
     */
    private boolean onChangeErrorState(ObservableBoolean observable, int fieldId) {
        if(fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 0;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in. Because 0x80 is in every mask, the
            // next pass recomputes every view and reattaches the listeners.
            this.dirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(CameraRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every mask, so a new view model makes the next pass re-read and
            // re-register all five observables. 30 is the property id announced to this binding's
            // listeners.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flag;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
            // schedules another pass instead of being lost.
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CameraRecordViewModel vm = this.viewModel;
        int statusTintColor;
        int statusTextColor;
        int startTextColor;
        int stopTintColor;
        int stopTextColor;
        boolean isPlaying;
        int recordIconVisibility2;
        Drawable recordIconRes;
        int startTintColor;
        Drawable flashIconRes;
        int stopOptional;
        int recordIconVisibility;

        // 0xdf covers bits 0–4, 6 and 7. When none of them is set, the error section is skipped
        // too, because its bit 0x1000000 is only ever added inside this block.
        if ((flag & 0xdfL) != 0L) {
            long durationFlags = flag & 0xc2L;
            if (durationFlags != 0L) {
                ObservableInt durationIndex;
                if (vm != null) {
                    durationIndex = vm.durationIndex;
                } else {
                    durationIndex = null;
                }
                // Re-registers slot 1 on each pass so that a swapped view model is listened to. A
                // null view model unregisters the slot, and the index then defaults to 0.
                updateRegistration(1, durationIndex);
                int selectedDuration;
                if (durationIndex != null) {
                    selectedDuration = durationIndex.get();
                } else {
                    selectedDuration = 0;
                }
                // For 0, 1 or 2 exactly one of these holds. Any other value leaves all three
                // false, so every label gets the unselected colors.
                boolean isThirdDuration = selectedDuration == 2;
                boolean isFirstDuration = selectedDuration == 0;
                boolean isSecondDuration = selectedDuration == 1;
                if (durationFlags != 0L) {
                    // None of the high bits added in this section is tested later in the pass.
                    if (isThirdDuration) {
                        flag |= 0x200L | 536870912L;
                    } else {
                        flag |= 0x100L | 268435456L;
                    }
                }
                if ((flag & 0xc2L) != 0L) {
                    if (isFirstDuration) {
                        flag |= 0x200000L | 134217728L;
                    } else {
                        flag |= 0x100000L | 67108864L;
                    }
                }
                if ((flag & 0xc2L) != 0L) {
                    if (isSecondDuration) {
                        flag |= 0x2000L | 32768L;
                    } else {
                        flag |= 0x1000L | 16384L;
                    }
                }
                // the label of the selected duration gets inverted colors
                statusTintColor = isThirdDuration ? ViewDataBinding.getColorFromResource(this.statusLabel, R.color.white_55)
                        : ViewDataBinding.getColorFromResource(this.statusLabel, R.color.black_55);
                statusTextColor = isThirdDuration ? ViewDataBinding.getColorFromResource(this.statusLabel, R.color.black)
                        : ViewDataBinding.getColorFromResource(this.statusLabel, R.color.white);
                // Example: selectedDuration 0 gives startLabel black text on a white_55 tint,
                // while stopLabel and statusLabel get white text on black_55.
                startTextColor = isFirstDuration ? ViewDataBinding.getColorFromResource(this.startLabel, R.color.black)
                        : ViewDataBinding.getColorFromResource(this.startLabel, R.color.white);
                if (isFirstDuration) {
                    startTintColor = ViewDataBinding.getColorFromResource(this.startLabel, R.color.white_55);
                } else {
                    startTintColor = ViewDataBinding.getColorFromResource(this.startLabel, R.color.black_55);
                }
                stopTintColor = isSecondDuration ? ViewDataBinding.getColorFromResource(this.stopLabel, R.color.white_55)
                        : ViewDataBinding.getColorFromResource(this.stopLabel, R.color.black_55);
                stopTextColor = isSecondDuration ? ViewDataBinding.getColorFromResource(this.stopLabel, R.color.black)
                        : ViewDataBinding.getColorFromResource(this.stopLabel, R.color.white);
            } else {
                // Placeholder zeros, never written to views: the color writes below need a 0xc2
                // bit, and on this path none is set.
                startTintColor = 0;
                stopTintColor = 0;
                stopTextColor = 0;
                statusTintColor = 0;
                startTextColor = 0;
                statusTextColor = 0;
            }

            if ((flag & 0xc4L) != 0L) {
                ObservableInt repeatMode;
                if (vm != null) {
                    repeatMode = vm.repeatMode;
                } else {
                    repeatMode = null;
                }
                updateRegistration(2, repeatMode);
                if (repeatMode != null) {
                    // The value goes straight to flashButton.setVisibility below, so it must be a
                    // View visibility constant. Without a view model it is 0, which is VISIBLE.
                    recordIconVisibility = repeatMode.get();
                } else {
                    recordIconVisibility = 0;
                }
            } else {
                recordIconVisibility = 0;
            }

            // 0xc9 adds the isError bit to the recording bit, so an error change also re-reads
            // recording. The error section below depends on this block marking that recording is
            // false.
            if ((flag & 0xc9L) != 0L) {
                ObservableBoolean recording;
                if (vm != null) {
                    recording = vm.recording;
                } else {
                    recording = null;
                }
                updateRegistration(3, recording);
                if (recording != null) {
                    isPlaying = recording.get();
                } else {
                    isPlaying = false;
                }
                if ((flag & 0xc8L) != 0L) {
                    if (isPlaying) {
                        flag |= 0x20000L | 0x800000L | 2147483648L;
                    } else {
                        flag |= 0x10000L | 0x400000L | 1073741824L;
                    }
                }
                // 0x1000000 is set only when not recording and is the bit the error section tests,
                // so isError is read and registered only while recording is false.
                if ((flag & 0xc9L) != 0L) {
                    if (isPlaying) {
                        flag |= 0x2000000L;
                    } else {
                        flag |= 0x1000000L;
                    }
                }
                if ((flag & 0xc8L) != 0L) {
                    // While recording, focusIcon, previewIcon and recordButton are GONE and
                    // dimmedIcon is INVISIBLE, which keeps its space. When idle, all four are
                    // VISIBLE.
                    recordIconVisibility2 = isPlaying ? View.GONE : View.VISIBLE;
                    stopOptional = isPlaying ? View.INVISIBLE : View.VISIBLE;
                    // Recording shows ic_record_start, and idle shows ic_record_stop_.
                    recordIconRes = AppCompatResources.getDrawable(this.recordIcon.getContext(),
                            isPlaying ? R.drawable.ic_record_start : R.drawable.ic_record_stop_);
                } else {
                    recordIconRes = null;
                    recordIconVisibility2 = 0;
                    stopOptional = 0;
                }
            } else {
                recordIconRes = null;
                isPlaying = false;
                recordIconVisibility2 = 0;
                stopOptional = 0;
            }

            long flashFlags = flag & 0xd0L;
            if (flashFlags != 0L) {
                ObservableBoolean flashEnabled;
                if (vm != null) {
                    flashEnabled = vm.flashEnabled;
                } else {
                    flashEnabled = null;
                }
                updateRegistration(4, flashEnabled);
                boolean isFlashOn;
                if (flashEnabled != null) {
                    isFlashOn = flashEnabled.get();
                } else {
                    isFlashOn = false;
                }
                if (flashFlags != 0L) {
                    flag |= isFlashOn ? 524288L : 262144L;
                }
                Context context;
                int flashIconId;
                // Flash on shows the flash-off drawable, and flash off shows the flash-on one.
                if (isFlashOn) {
                    context = this.flashIcon.getContext();
                    flashIconId = R.drawable.ic_round_flash_off_24;
                } else {
                    context = this.flashIcon.getContext();
                    flashIconId = R.drawable.ic_round_flash_on_24;
                }
                flashIconRes = AppCompatResources.getDrawable(context, flashIconId);
            } else {
                flashIconRes = null;
            }
        } else {
            flashIconRes = null;
            recordIconRes = null;
            stopTintColor = 0;
            stopTextColor = 0;
            recordIconVisibility = 0;
            stopOptional = 0;
            statusTintColor = 0;
            isPlaying = false;
            recordIconVisibility2 = 0;
            startTextColor = 0;
            statusTextColor = 0;
            startTintColor = 0;
        }

        // Nonzero only when the recording block ran with recording false.
        long errorFlags = flag & 0x1000000L;
        int progressPlaceholderVisibility;
        if (errorFlags != 0L) {
            ObservableBoolean isError;
            if (vm != null) {
                isError = vm.isError;
            } else {
                isError = null;
            }
            updateRegistration(0, isError);
            boolean hasError;
            if (isError != null) {
                hasError = isError.get();
            } else {
                hasError = false;
            }
            if (errorFlags != 0L) {
                flag |= hasError ? 2048L : 1024L;
            }
            // GONE on error and VISIBLE otherwise, and the next step can still override it.
            progressPlaceholderVisibility = hasError ? View.GONE : View.VISIBLE;
        } else {
            progressPlaceholderVisibility = 0;
        }

        // Final visibility for controlsLayout and controlsBar. Example: recording true gives 8
        // (GONE) whatever isError holds, recording false with isError true gives 8, and recording
        // false without an error gives 0.
        long controlsFlags = flag & 0xc9L;
        if (controlsFlags != 0L) {
            if (isPlaying) {
                progressPlaceholderVisibility = 8;
            }
        } else {
            progressPlaceholderVisibility = 0;
        }

        if ((flag & 0xc8L) != 0L) {
            this.recordIcon.setImageDrawable(recordIconRes);
            this.focusIcon.setVisibility(recordIconVisibility2);
            this.dimmedIcon.setVisibility(stopOptional);
            this.previewIcon.setVisibility(recordIconVisibility2);
            this.recordButton.setVisibility(recordIconVisibility2);
        }

        // Listeners are attached only on a full-rebind pass, once after construction and again
        // after each invalidateAll.
        if ((flag & 0x80L) != 0L) {
            this.flashIcon.setOnClickListener(this.flashIconClickListener);
            this.recordButton.setOnClickListener(this.closeClickListener);
            this.startLabel.setOnClickListener(this.startTextListener);
            this.stopLabel.setOnClickListener(this.recordToggleListener);
            this.statusLabel.setOnClickListener(this.labelClickListener);
            this.flashButton.setOnClickListener(this.flashClickListener);
        }

        if ((flag & 0xd0L) != 0L) {
            this.flashIcon.setImageDrawable(flashIconRes);
        }

        if (controlsFlags != 0L) {
            this.controlsLayout.setVisibility(progressPlaceholderVisibility);
            this.controlsBar.setVisibility(progressPlaceholderVisibility);
        }

        if ((flag & 0xc2L) != 0L) {
            // View.setBackgroundTintList exists from API 21, so older devices keep their default
            // backgrounds and get only the text colors.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.startLabel.setBackgroundTintList(ColorStateList.valueOf(startTintColor));
                this.stopLabel.setBackgroundTintList(ColorStateList.valueOf(stopTintColor));
                this.statusLabel.setBackgroundTintList(ColorStateList.valueOf(statusTintColor));
            }
            this.startLabel.setTextColor(startTextColor);
            this.stopLabel.setTextColor(stopTextColor);
            this.statusLabel.setTextColor(statusTextColor);
        }

        if ((flag & 0xc4L) != 0L) {
            this.flashButton.setVisibility(recordIconVisibility);
        }
    }

    /**
     * Does nothing when no view model is set. Indices 1, 2 and 3 select duration 0, 1 and 2
     * (startLabel, stopLabel, statusLabel), 4 and 6 both post 1 to soundList, and 5 toggles flash.
     * Any other index is ignored.
     */
    @Override
    public final void onItemClick(int position, View v) {
        boolean vmState;
        CameraRecordViewModel vm;
        switch(position) {
            case 6: {
                vm = this.viewModel;
                vmState = vm != null ? true : false;

                if(vmState) {
                    vm.soundList.setValue(1);
                }

                break;
            }
            case 5: {
                vm = this.viewModel;
                vmState = vm != null ? true : false;

                if(vmState) {
                    ObservableBoolean flashEnabled = vm.flashEnabled;
                    // Flipping the observable first marks bit 4, so the next pass redraws
                    // flashIcon. The new value is then passed to vm.cameraControl.p.
                    flashEnabled.set(!flashEnabled.get());
                    vm.cameraControl.p(vm.flashEnabled.get());
                }

                break;
            }
            case 4: {
                vm = this.viewModel;
                vmState = vm != null ? true : false;

                if(vmState) {
                    vm.soundList.setValue(1);
                }

                break;
            }
            case 3: {
                vm = this.viewModel;
                vmState = vm != null ? true : false;

                if(vmState) {
                    vm.setDurationIndex(2);
                }

                break;
            }
            case 2: {
                vm = this.viewModel;
                vmState = vm != null ? true : false;

                if(vmState) {
                    vm.setDurationIndex(1);
                }

                break;
            }
            case 1: {
                vm = this.viewModel;
                vmState = vm != null ? true : false;

                if(vmState) {
                    vm.setDurationIndex(0);
                }

                break;
            }
        }
    }
}
