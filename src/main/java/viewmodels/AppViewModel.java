package viewmodels;

import android.app.Application;
import android.content.pm.PackageManager;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.v0_2;

import org.json.JSONObject;

import models.ToastSettings;
import repository.ConfigRepository;
import utils.AppUtils;

public final class AppViewModel extends v0_2 {
    public final e0_2 appSettings = new e0_2();
    public final e0_2 appTexts = new e0_2();
    public final e0_2 appLayout = new e0_2();
    public final e0_2 appColors = new e0_2();
    public final e0_2 appIcons = new e0_2();
    public final e0_2 appImages = new e0_2();
    public final e0_2 appLinks = new e0_2();
    public final e0_2 appVersion = new e0_2();
    public final e0_2 showDialogEvent = new e0_2();
    public final e0_2 openVoiceSettingsEvent = new e0_2();
    public final e0_2 showVpnDialogEvent = new e0_2();
    public final e0_2 openVpnSettingsEvent = new e0_2();

    public AppViewModel(Application application) {
        super(application);
        JSONObject config = new ConfigRepository(application).loadConfig();
        this.appTexts.i(config.optJSONObject("texts"));
        this.appSettings.i(new ToastSettings(config.optJSONObject("settings")));
        this.appLayout.i(config.opt("layout"));
        this.appColors.i(config.opt("colors"));
        this.appIcons.i(config.opt("icons"));
        this.appImages.i(config.opt("images"));
        this.appLinks.i(config.opt("links"));
        try {
            this.appVersion.i(application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.logError(e);
        }
    }

    public final e0_2 getAppSettings() {
        return this.appSettings;
    }
}
