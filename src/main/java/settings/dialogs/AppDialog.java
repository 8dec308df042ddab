/*
 * Base for fragments that drive a SetupDialog built over an inflated DialogBinding. onViewCreated
 * wires the binding to the AppViewModel, builds the dialog, and fills its texts from the
 * fallbacks. It refills them whenever the localized strings change, routes the button to onButton,
 * and finally calls setup. show and dismiss act on that dialog, so they depend on onViewCreated
 * having run.
 */
package settings.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import java.util.function.Consumer;

import androidx.core.text.HtmlCompat;
import callbacks.ObserverWrapper;
import databinding.DialogBinding;
import events.UiEvent;
import fragments.BaseFragment;
import injection.ViewModelResolver;
import kotlin.Unit;
import models.LocalizedStrings;
import viewmodels.AppViewModel;
import viewmodels.DialogViewModel;

// Shared base of the tag-shown dialogs: texts come from keys prefix + _TITLE/_TEXT/_BTN.
public abstract class AppDialog extends BaseFragment {
    public SetupDialog dialog;
    public DialogBinding binding;
    public final String prefix;
    public final String title;
    // Null when the subclass fills the text itself.
    public final String text;
    public final String button;

    protected AppDialog(String prefix, String title, String text, String button) {
        this.prefix = prefix;
        this.title = title;
        this.text = text;
        this.button = button;
    }

    /**
     * Texts are rendered as HTML, so tags inside them become styling; with no strings loaded, the
     * fallback itself is rendered.
     */
    public static CharSequence str(LocalizedStrings strings, String key, String fallback) {
        return HtmlCompat.fromHtml(strings == null ? fallback : strings.get(key, fallback).value, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.binding = DialogBinding.inflate(inflater);
        return this.binding.root;
    }

    @Override
    public final void onViewCreated(View view) {
        this.binding.setViewModel(this.vm(AppViewModel.class));
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        (this.dialog = new SetupDialog(this.requireContext(), this.binding)).build();
        // The first call passes null so the dialog shows its fallback texts before any localized
        // strings arrive.
        this.applyTexts(null);
        this.observe(this.vm(DialogViewModel.class).localizedStrings, v -> this.applyTexts((LocalizedStrings) v));
        this.dialog.setButtonAction(v -> this.onButton());
        // setup runs last, after the dialog and button action exist, so subclasses can use both.
        this.setup();
    }

    private void applyTexts(LocalizedStrings strings) {
        this.dialog.setTitle(str(strings, this.prefix + "_TITLE", this.title));
        if (this.text != null) {
            this.dialog.setText(str(strings, this.prefix + "_TEXT", this.text));
        }
        this.dialog.setButtonText(str(strings, this.prefix + "_BTN", this.button));
    }

    protected void setup() {
    }

    protected void onButton() {
        this.dismiss();
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        this.called = true;
        // A dialog still showing is cancelled so it does not stay on screen after the fragment's
        // view is gone.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.cancel();
        }
    }

    protected final <T> T vm(Class<T> cls) {
        return cls.cast(ViewModelResolver.resolve(this.activity, cls));
    }

    protected final void observe(MutableLiveData data, Consumer<Object> fn) {
        // Observers follow the view lifecycle and stop when the view is destroyed; the consumer is
        // wrapped as a function returning Unit.
        data.observe(this.getViewLifecycleOwner(), new ObserverWrapper(13, v -> {
            fn.accept(v);
            return Unit.INSTANCE;
        }));
    }

    // Passes on the content of an event not handled yet.
    protected final void onEvent(MutableLiveData data, Consumer<Object> fn) {
        this.observe(data, v -> {
            // A null value or an event with null content never reaches fn, just like an already
            // handled event.
            Object content = v == null ? null : ((UiEvent) v).getContentIfNotHandled();
            if (content != null) {
                fn.accept(content);
            }
        });
    }

    // Extra buttons go between the text and the dialog's own button.
    protected final void clearButtons() {
        LinearLayout root = (LinearLayout) this.binding.root;
        // Keeps the first two children and the last one and removes everything between them: five
        // children drop to three after two removals at index 2.
        while (root.getChildCount() > 3) {
            root.removeViewAt(2);
        }
    }

    protected final void addButton(CharSequence label, Runnable action) {
        LinearLayout root = (LinearLayout) this.binding.root;
        Button b = new Button(this.requireContext());
        b.setText(label);
        b.setOnClickListener(v -> action.run());
        // Each new button goes just before the last child, so added buttons appear in order above
        // the dialog's own button.
        root.addView(b, root.getChildCount() - 1);
    }
}
