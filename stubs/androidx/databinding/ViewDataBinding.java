// Stand-in for AndroidX data binding's ViewDataBinding: maps a layout's views into a binding (root tag
// "layout/NAME_0", "binding_N" tags, ids of sViewsWithIds, included layouts), listens to the observables and
// LiveData the bindings register, and reruns executeBindings when they change.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static Handler mainHandler;

    /** The layout's root view. */
    private final View mRoot;

    /** The binding that includes this one (set by setContainedBinding). */
    private ViewDataBinding mContainingBinding;

    /** One listener per local field id the binding registers. */
    private WeakListener[] mLocalFieldObservers;

    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startListener;
    private boolean pendingRebind;
    private boolean executing;
    private boolean inLiveDataRegister;

    private final Runnable rebindRunnable = this::rebind;

    private final View.OnAttachStateChangeListener rootAttachedListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            rebind();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    /**
     * The binding component is ignored and the thread is not checked in this stub, unlike the
     * library, whose constructor throws IllegalStateException on a thread without a Looper.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mLocalFieldObservers = new WeakListener[localFieldCount];
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    // ---- what every generated binding gives ----

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Sets a layout variable by its BR id; false when the binding has no such variable. */
    public boolean setVariable(int variableId, Object value) {
        // This stub gives false by default, unlike the library, where the method is abstract and
        // every generated binding implements it.
        return false;
    }

    // ---- running the bindings ----

    /** Runs the pending bindings now (through the including binding, if any). */
    public void executePendingBindings() {
        // In this stub, a contained binding runs at once while its including binding is executing,
        // unlike the library, which always hands the call to the including binding, which then
        // only schedules a rebind.
        if (mContainingBinding == null || mContainingBinding.executing) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    /** Runs executeBindings when something is pending. */
    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Schedules executePendingBindings on the main looper; a root not yet attached to a window is bound when it
     * attaches, and with a lifecycle owner that is not started yet the bindings wait for it to start.
     */
    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // This stub always posts to the main looper on the next message, unlike the library, which
        // uses the looper of the thread that built the binding and, from API 16, waits for a
        // Choreographer frame.
        mainHandler().post(rebindRunnable);
    }

    private void rebind() {
        synchronized (this) {
            pendingRebind = false;
        }
        if (!mRoot.isAttachedToWindow()) {
            mRoot.removeOnAttachStateChangeListener(rootAttachedListener);
            mRoot.addOnAttachStateChangeListener(rootAttachedListener);
            return;
        }
        executePendingBindings();
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    // ---- included bindings ----

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    // ---- lifecycle owner and registrations ----

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null && startListener != null) {
            lifecycleOwner.getLifecycle().removeObserver(startListener);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startListener == null) {
                startListener = (source, state) -> {
                    if (state.isAtLeast(Lifecycle.State.STARTED)) {
                        executePendingBindings();
                    }
                };
            }
            owner.getLifecycle().addObserver(startListener);
        }
        for (WeakListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(owner);
            }
        }
    }

    /** Listens to an Observable as local field localFieldId; true when the registration changed. */
    public boolean updateRegistration(int localFieldId, Observable observable) {
        return updateTarget(localFieldId, observable);
    }

    /** Observes a LiveData (with the lifecycle owner) as local field localFieldId. */
    public boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        inLiveDataRegister = true;
        try {
            return updateTarget(localFieldId, liveData);
        } finally {
            inLiveDataRegister = false;
        }
    }

    /** Stops listening to every registered observable and LiveData; true when there was any. */
    public boolean unbind() {
        boolean any = false;
        for (WeakListener listener : mLocalFieldObservers) {
            if (listener != null) {
                any |= listener.unregister();
            }
        }
        return any;
    }

    private boolean updateTarget(int localFieldId, Object target) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (target == null) {
            return listener != null && listener.unregister();
        }
        if (listener == null) {
            listener = new WeakListener(this, localFieldId);
            mLocalFieldObservers[localFieldId] = listener;
        } else if (listener.target == target) {
            return false;
        } else {
            listener.unregister();
        }
        listener.setTarget(target, lifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (inLiveDataRegister) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** The listener of one local field. */
    private static class WeakListener {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        private Object target;
        private LifecycleOwner owner;

        private final Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(sender, propertyId);
            }
        };

        private final Observer<Object> liveDataObserver = value -> changed(target, 0);

        WeakListener(ViewDataBinding binding, int localFieldId) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
        }

        @SuppressWarnings("unchecked")
        void setTarget(Object newTarget, LifecycleOwner lifecycleOwner) {
            target = newTarget;
            owner = lifecycleOwner;
            if (newTarget instanceof Observable) {
                ((Observable) newTarget).addOnPropertyChangedCallback(propertyCallback);
            } else if (newTarget instanceof LiveData && lifecycleOwner != null) {
                ((LiveData<Object>) newTarget).observe(lifecycleOwner, liveDataObserver);
            }
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (target instanceof LiveData) {
                LiveData<Object> liveData = (LiveData<Object>) target;
                if (owner != null) {
                    liveData.removeObserver(liveDataObserver);
                }
                if (lifecycleOwner != null) {
                    liveData.observe(lifecycleOwner, liveDataObserver);
                }
            }
            owner = lifecycleOwner;
        }

        /** Stops listening; true when there was a target. */
        public boolean unregister() {
            if (target == null) {
                return false;
            }
            if (target instanceof Observable) {
                ((Observable) target).removeOnPropertyChangedCallback(propertyCallback);
            } else if (target instanceof LiveData) {
                ((LiveData<?>) target).removeObserver(liveDataObserver);
            }
            target = null;
            return true;
        }

        private void changed(Object sender, int fieldId) {
            ViewDataBinding viewDataBinding = binding.get();
            if (viewDataBinding == null) {
                unregister();
                return;
            }
            if (sender != target) {
                return;
            }
            viewDataBinding.handleFieldChange(localFieldId, sender, fieldId);
        }
    }

    // ---- mapping the layout's views ----

    /**
     * Walks the layout from root and returns numBindings slots: the root's "layout/NAME_0" tag gives slot 0, a
     * "binding_N" tag slot N, an id listed in viewsWithIds its slot; an included layout's root (tag
     * "layout/INCLUDED_0" under the view at the include's parent slot) is bound with its own binding.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapViews(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapViews(DataBindingComponent bindingComponent, View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // Already has its own binding.
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            boolean isInclude = false;
            if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                int slash = childTag.indexOf('/');
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && slash > 0) {
                    String includedName = childTag.substring(slash + 1, childTag.length() - 2);
                    int includeIndex = includes.find(indexInIncludes, includedName, minInclude);
                    if (includeIndex >= 0) {
                        isInclude = true;
                        minInclude = includeIndex + 1;
                        int index = includes.indexes[indexInIncludes][includeIndex];
                        int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                        // Only this one child is bound in this stub, unlike the library, which
                        // also gathers the following sibling roots of an included merge layout and
                        // binds them together.
                        bindings[index] = DataBindingUtil.bind((DataBindingComponent) bindingComponent, child,
                                layoutId);
                    }
                }
            }
            if (!isInclude) {
                mapViews(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(androidx.databinding.library.R.id.dataBinding);
    }

    /** The layouts included under each binding slot (setIncludes) and the slots their bindings fill. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        int find(int parentIndex, String layoutName, int minInclude) {
            String[] names = layouts[parentIndex];
            if (names == null) {
                return -1;
            }
            for (int i = minInclude; i < names.length; i++) {
                if (names[i].equals(layoutName)) {
                    return i;
                }
            }
            return -1;
        }
    }

    // ---- static helpers used by executeBindings ----

    public static int getColorFromResource(View view, int resourceId) {
        // This stub calls Context.getColor, which exists only from API 23, on every release,
        // unlike the library, which uses Resources.getColor below API 23.
        return view.getContext().getColor(resourceId);
    }

    public static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }
}
