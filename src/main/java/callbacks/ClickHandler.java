/*
 * Click listener that resolves the AppViewModel through the fragment's activity and posts a fresh
 * UiEvent with no content to one of its two settings events.
 */
package callbacks;

import android.view.View;

import events.UiEvent;
import fragments.BaseFragment;
import injection.ViewModelResolver;
import viewmodels.AppViewModel;

// Kind 2 opens the voice input settings, 3 the VPN settings.
public final class ClickHandler implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int kind;

    public ClickHandler(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 2, not only 3, posts to openVpnSettingsEvent. Each click builds a
        // new event, so observers see it as unhandled.
        AppViewModel vm = (AppViewModel) ViewModelResolver.resolve(this.fragment.activity, AppViewModel.class);
        (this.kind == 2 ? vm.openVoiceSettingsEvent : vm.openVpnSettingsEvent).setValue(new UiEvent(null));
    }
}
