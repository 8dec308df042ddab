/*
 * Reads the app's JSON configuration once, in the constructor, and publishes each top-level
 * section as live data together with the installed package's version name. The event fields start
 * empty and are set elsewhere.
 */
package viewmodels;

import android.app.Application;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

import models.ToastSettings;
import repository.ConfigRepository;
import utils.AppUtils;

public final class AppViewModel extends AndroidViewModel {
    /**
     * Holds a ToastSettings built from the settings section, not raw JSON like the other section
     * fields.
     */
    public final MutableLiveData appSettings = new MutableLiveData();
    public final MutableLiveData appTexts = new MutableLiveData();
    public final MutableLiveData appLayout = new MutableLiveData();
    public final MutableLiveData appColors = new MutableLiveData();
    public final MutableLiveData appIcons = new MutableLiveData();
    public final MutableLiveData appImages = new MutableLiveData();
    public final MutableLiveData appLinks = new MutableLiveData();
    public final MutableLiveData appVersion = new MutableLiveData();
    public final MutableLiveData showDialogEvent = new MutableLiveData();
    public final MutableLiveData openVoiceSettingsEvent = new MutableLiveData();
    public final MutableLiveData showVpnDialogEvent = new MutableLiveData();
    public final MutableLiveData openVpnSettingsEvent = new MutableLiveData();

    public AppViewModel(Application application) {
        super(application);
        // setValue below requires the main thread, so this view model must be created there.
        JSONObject config = new ConfigRepository(application).loadConfig();
        this.appTexts.setValue(config.optJSONObject("texts"));
        this.appSettings.setValue(new ToastSettings(config.optJSONObject("settings")));
        // opt returns null for an absent key, so a missing section leaves its field holding null.
        this.appLayout.setValue(config.opt("layout"));
        this.appColors.setValue(config.opt("colors"));
        this.appIcons.setValue(config.opt("icons"));
        this.appImages.setValue(config.opt("images"));
        this.appLinks.setValue(config.opt("links"));
        try {
            this.appVersion.setValue(application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.logError(e);
        }
    }

    public final MutableLiveData getAppSettings() {
        return this.appSettings;
    }
}
