/*
 * Runs the main screen. onCreate makes the window draw edge to edge, ties LiveData from lazily
 * built view models to numbered observers, adds eleven tagged dialog fragments, starts a
 * one-second timer, and registers receivers for VPN status and airplane mode. onDestroy undoes the
 * WebViews, receivers and timer. On a first run it also sets up Firebase messaging, then clears
 * the first-run flag in the "prefs" file. The toast helpers turn event keys into localized HTML
 * text, or hand that text to the VPN view model when the matching setting is false.
 * validateAndSubmitConfig checks the selected config and its credentials, merges them, and posts
 * the connection request as JSON.
 */
package com.quatanix.presenter;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import result.ResultLauncher;

import com.google.firebase.messaging.FirebaseMessaging;

import messaging.FirebaseMessagingCallback;
import messaging.NetworkIoRunnable;
import messaging.ProxyNotifications;
import messaging.TaskCompletionListener;
import messaging.TokenRegistrationTask;

import base.ActivityReceiver;
import base.BaseActivity;

import callbacks.LauncherResultHandler;
import callbacks.LazyViewModelInit;
import callbacks.LiveDataObserver;
import callbacks.ObserverWrapper;
import callbacks.RunOnUiAction;
import callbacks.TimerTickTask;

import contracts.RequestPermissionContract;
import contracts.StartForResultContract;

import events.UiEvent;

import executors.TaskExecutor;

import firebase.FirebaseAppHolder;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import ipc.MessageType;

import utils.AppUtils;

import models.AuthRequirements;
import models.LocalizedString;
import models.LocalizedStrings;
import models.ToastFlag;
import models.ToastSettings;

import receivers.VpnStatusReceiver;

import viewmodels.AppViewModel;
import viewmodels.ConfigLaunchBlock;
import viewmodels.ConfigViewModel;
import viewmodels.DialogViewModel;
import viewmodels.ErrorDialogState;
import viewmodels.VpnViewModel;

import settings.dialogs.AssistantDialogFragment;
import settings.dialogs.CheckUserDialog;
import settings.dialogs.CleanAppDialog;
import settings.dialogs.ConfigDialog;
import settings.dialogs.ConfigImportDialog;
import settings.dialogs.ErrorDialog;
import settings.dialogs.InfoDialogFragment;
import settings.dialogs.LoggerDialog;
import settings.dialogs.MenuDialog;
import settings.dialogs.MessageDialog;
import settings.dialogs.VpnDialogFragment;

import fragments.BaseFragment;
import fragments.FragmentRegistry;
import fragments.FragmentTransactionRecord;

import tasks.DefaultExecutors;
import tasks.ListenerEntry;
import tasks.PendingTask;
import tasks.TaskSource;

import threads.IndexedExecutor;
import threads.NamingThreadFactory;

import web.PrimaryWebFragment;
import web.SecondaryWebFragment;

import input.ConfigForm;

import config.ConfigJsonFactory;
import config.ConfigModel;

import repository.ConfigRepository;

import toast.ToastFactory;

import validation.AuthValidator;

import credentials.AuthCredentials;

import resources.DrawableResolver;

import store.ConfigStore;

public final class MainActivity extends BaseActivity
{
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Each Lazy is built from LazyViewModelInit with its own index (0 to 4) and SYNCHRONIZED mode,
     * so one value is created even if threads race; the typed getters below cast the value of the
     * first four.
     */
    public final Lazy appViewModelLazy;
    public final Lazy dialogViewModelLazy;
    public final Lazy configViewModelLazy;
    public final Lazy vpnViewModelLazy;
    public final Lazy extraLazy;
    /**
     * Both launchers are registered in the constructor because the Activity Result API only allows
     * registration before the activity reaches STARTED; registering later throws.
     */
    public final ResultLauncher activityLauncher;
    public final ResultLauncher permissionLauncher;
    public final ActivityReceiver airplaneModeReceiver;
    /**
     * Created and scheduled in onCreate and cancelled in onDestroy; it stays null until onCreate
     * runs, which is why onDestroy null-checks it.
     */
    public Timer timer;
    public SharedPreferences prefs;
    /**
     * Both web states are null-checked by every lifecycle method here before their WebView is
     * resumed, paused, destroyed or navigated back.
     */
    public PrimaryWebFragment primaryWebState;
    public SecondaryWebFragment secondaryWebState;

    public MainActivity()
    {
        super();
        this.appViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyViewModelInit(this, 0));
        this.dialogViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyViewModelInit(this, 1));
        this.configViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyViewModelInit(this, 2));
        this.vpnViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyViewModelInit(this, 3));
        this.extraLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyViewModelInit(this, 4));
        // Launchers are registered directly with the activity's result registry under generated keys
        StartForResultContract activityContract = new StartForResultContract();
        LauncherResultHandler activityHandler = new LauncherResultHandler(this, 0);
        // The shared counter is incremented for each key, so the two launchers get distinct
        // registry keys, "activity_rq#n" and "activity_rq#n+1".
        String activityKey = "activity_rq#" + this.nextRequestCode.getAndIncrement();
        this.activityLauncher = this.resultRegistry.register(activityKey, this, activityContract, activityHandler);
        RequestPermissionContract permissionContract = new RequestPermissionContract(0);
        LauncherResultHandler permissionHandler = new LauncherResultHandler(this, 1);
        String permissionKey = "activity_rq#" + this.nextRequestCode.getAndIncrement();
        this.permissionLauncher = this.resultRegistry.register(permissionKey, this, permissionContract, permissionHandler);
        // Registered for the airplane-mode broadcast at the end of onCreate and unregistered in
        // onDestroy.
        this.airplaneModeReceiver = new ActivityReceiver(3, this);
    }

    public final AppViewModel getAppViewModel()
    {
        return (AppViewModel)this.appViewModelLazy.getValue();
    }

    public final DialogViewModel getDialogViewModel()
    {
        return (DialogViewModel)this.dialogViewModelLazy.getValue();
    }

    public final ConfigViewModel getConfigViewModel()
    {
        return (ConfigViewModel)this.configViewModelLazy.getValue();
    }

    public final VpnViewModel getVpnViewModel()
    {
        return (VpnViewModel)this.vpnViewModelLazy.getValue();
    }

    /**
     * Calls super.onCreate itself, so it must run exactly once and only from onCreate; calling it
     * anywhere else would repeat the base creation.
     */
    public final void setupWindow(Bundle saved) {
        super.onCreate(saved);
        Window window = this.getWindow();
        // Transparent bars let the content drawn behind the system bars show through.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        View view = window.getDecorView();
        // LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN together lay the content out
        // under both system bars without hiding the bars.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager.LayoutParams params = window.getAttributes();
        // Clearing the translucent flags is needed for the transparent colours set above to take
        // effect; while these flags are set, the system draws its own scrim instead.
        params.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setAttributes(params);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.setupWindow(savedInstanceState);
        // MODE_PRIVATE limits the file to this app. The same file is read later in onCreate and in
        // onResume, which also check for null.
        this.prefs = this.getSharedPreferences("prefs", MODE_PRIVATE);
        Timer timer = new Timer(false);
        // The task fires at once and then every 1000 ms. The Timer thread is non-daemon (false),
        // so it runs until onDestroy cancels it.
        timer.scheduleAtFixedRate(new TimerTickTask(0, this), 0, 1000);
        this.timer = timer;
        // Every observer is bound to this activity as its lifecycle owner, so LiveData stops
        // delivering after the activity is destroyed and no manual removal is needed.
        this.getAppViewModel().getAppSettings().observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 19)));
        this.getAppViewModel().appTexts.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 10)));
        this.getAppViewModel().appLayout.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 11)));
        this.getAppViewModel().appColors.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 12)));
        this.getAppViewModel().appIcons.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 13)));
        this.getAppViewModel().appImages.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 14)));
        this.getAppViewModel().appLinks.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 15)));
        this.getAppViewModel().appVersion.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 16)));
        this.getDialogViewModel().showDialog.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 17)));
        this.getDialogViewModel().dismissDialog.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 18)));
        this.getConfigViewModel().configs.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 0)));
        this.getConfigViewModel().validationError.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 1)));
        this.getConfigViewModel().selectedConfig.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 2)));
        this.getConfigViewModel().startConnection.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 3)));
        this.getConfigViewModel().importResult.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 4)));
        // Configs are loaded right after their observers are registered, so the first result
        // reaches observer 0.
        this.getConfigViewModel().loadConfigs();
        ConfigViewModel configViewModel = this.getConfigViewModel();
        AppUtils.launch(new ConfigLaunchBlock(configViewModel, null));
        this.getVpnViewModel().checkUser.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 5)));
        this.getVpnViewModel().vpnState.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 6)));
        this.getVpnViewModel().logs.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 7)));
        this.getVpnViewModel().localIp.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 8)));
        this.getVpnViewModel().statusText.observe(this, new ObserverWrapper(0, new LiveDataObserver(this, 9)));
        VpnViewModel vpnViewModel = this.getVpnViewModel();
        // Reads the global airplane-mode setting, where any non-zero value means on and a missing
        // value counts as off, and seeds the view model before the receiver registered later
        // reports changes.
        boolean airplaneModeOn = Settings.System.getInt(this.getContentResolver(), "airplane_mode_on", 0) != 0;
        vpnViewModel.airplaneMode.setValue(airplaneModeOn);
        vpnViewModel = this.getVpnViewModel();
        try {
            vpnViewModel.activityReceiver = new VpnStatusReceiver(vpnViewModel);
            IntentFilter filter = new IntentFilter("DT_ACTION_ACTIVITY");
            // From API 34 a receiver registered at runtime must state whether it is exported;
            // NOT_EXPORTED limits "DT_ACTION_ACTIVITY" to broadcasts from this app. Older versions
            // use the plain call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ContextCompat.registerReceiver(vpnViewModel.getAppContext(), vpnViewModel.activityReceiver, filter,
                        ContextCompat.RECEIVER_NOT_EXPORTED);
            } else {
                vpnViewModel.getAppContext().registerReceiver(vpnViewModel.activityReceiver, filter);
            }
        } catch (Throwable e) {
            // A failed registration is only logged, so onCreate carries on. activityReceiver may
            // then be set but unregistered, and onDestroy's unregister would throw.
            AppUtils.logError(e);
        }
        // Sent whether or not the receiver registration above succeeded.
        MessageType.MSG_REGISTER_CLIENT.send(vpnViewModel.getAppContext());
        int firstRun = 0;
        // The map keys are new fragment instances, so no two keys are equal and all eleven pairs
        // survive mapOf.
        Pair[] dialogEntries = new Pair[]{new Pair(new CheckUserDialog(), "DtDialogCheckUser"), new Pair(new MessageDialog(), "DtDialogMessage"), new Pair(new ErrorDialog(), "DtDialogError"), new Pair(new VpnDialogFragment(), "DtDialogVpnPermissionDenied"), new Pair(new AssistantDialogFragment(), "DtDialogOpenSettingsAssistant"), new Pair(new CleanAppDialog(), "DtDialogCleanApp"), new Pair(new ConfigDialog(), "DtDialogConfig"), new Pair(new InfoDialogFragment(), "DtDialogUpdateConfigConfirmation"), new Pair(new ConfigImportDialog(), "DtDialogConfigImport"), new Pair(new LoggerDialog(), "DtDialogLogger"), new Pair(new MenuDialog(), "DtDialogMenu")};
        Iterator iterator = MapsKt.mapOf(dialogEntries).entrySet().iterator();

        // Adds each dialog fragment under its tag, replacing an earlier instance with the same tag
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            BaseFragment dialog = (BaseFragment)entry.getKey();
            String tag = (String)entry.getValue();
            FragmentRegistry fragmentRegistry = this.getFragmentRegistry();
            FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentRegistry);
            BaseFragment existing = this.getFragmentRegistry().findByTag(tag);
            if (existing != null) {
                transaction.remove(existing);
            }

            transaction.addOperation(0, dialog, tag, 1);
            transaction.commit(false);
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that, notifications
        // need no request. The result goes to permissionHandler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }

        SharedPreferences preferences = this.prefs;
        if (preferences != null) {
            // A missing key defaults to true, so a fresh install counts as a first run. If prefs
            // were somehow null, firstRun stays 0 and the Firebase block is skipped.
            if(preferences.getBoolean("FIRST_RUN_4.3.6", true)) {
                firstRun = 1;
            } else {
                firstRun = 0;
            }
        }

        if (firstRun != 0) {
            FirebaseMessaging messaging = AppUtils.getMessaging();
            FirebaseAppHolder firebaseApp = FirebaseAppHolder.getInstance();
            firebaseApp.ensureNotDeleted();
            // Writes export_to_big_query = true into the Firebase messaging preference file
            // through the Firebase app's context. ensureNotDeleted runs first because a deleted
            // FirebaseApp must not be used.
            SharedPreferences messagingPrefs = firebaseApp.applicationContext.getSharedPreferences("com.google.firebase.messaging", MODE_PRIVATE);
            messagingPrefs.edit().putBoolean("export_to_big_query", true).apply();
            boolean isAutoInitEnabled = messaging.isAutoInitEnabled();
            ProxyNotifications.initialize(messaging.context, messaging.firebaseApp, isAutoInitEnabled);
            FirebaseMessaging notificationMessaging = AppUtils.getMessaging();
            PendingTask notificationTask;
            // Below Android Q the notification task is created already finished with a null
            // result. From Q on, a TokenRegistrationTask runs on the messaging init executor and
            // completes the TaskSource.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                notificationTask = PendingTask.forResult(null);
            } else {
                TaskSource source = new TaskSource();
                TokenRegistrationTask registrationTask = new TokenRegistrationTask(notificationMessaging.context, true, source);
                notificationMessaging.initExecutor.execute(registrationTask);
                notificationTask = source.task;
            }

            notificationTask.addListener(new IndexedExecutor(16), new FirebaseMessagingCallback(notificationMessaging, 3));
            FirebaseMessaging tokenMessaging = AppUtils.getMessaging();
            PendingTask tokenTask;
            // With no stored token there is nothing to send, so the task finishes at once with
            // null. Otherwise NetworkIoRunnable does the work on its own thread and completes the
            // source.
            if (tokenMessaging.getStoredToken() == null) {
                tokenTask = PendingTask.forResult(null);
            } else {
                TaskSource source = new TaskSource();
                // Creates a new single-thread executor for this one network job; the thread name
                // makes it easy to pick out in thread dumps. Shutting it down lets its thread end
                // once the job is done.
                ExecutorService networkExecutor = Executors.newSingleThreadExecutor(new NamingThreadFactory("Firebase-Messaging-Network-Io"));
                networkExecutor.execute(new NetworkIoRunnable(tokenMessaging, source));
                networkExecutor.shutdown();
                tokenTask = source.task;
            }

            TaskCompletionListener completionListener = new TaskCompletionListener();
            TaskExecutor listenerExecutor = DefaultExecutors.mainThread;
            ListenerEntry listenerEntry = new ListenerEntry(listenerExecutor, completionListener);
            // The entry is put straight into the listener list, so flushIfComplete is called
            // afterwards; a task that finished before the add, such as the forResult(null) case,
            // still reaches the listener on the main-thread executor.
            tokenTask.listeners.add(listenerEntry);
            tokenTask.flushIfComplete();

            SharedPreferences.Editor editor;
            preferences = this.prefs;
            if (preferences != null) {
                editor = preferences.edit();
            } else {
                editor = null;
            }

            if (editor != null) {
                // Clearing the flag means the Firebase setup above runs once per install. It runs
                // again only if the "prefs" file is cleared.
                editor.putBoolean("FIRST_RUN_4.3.6", false);
                editor.apply();
            }
        }

        this.runOnUiThread(new RunOnUiAction(this, 1));
        ActivityReceiver receiver = this.airplaneModeReceiver;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // The system airplane-mode broadcast uses the same API-34 exported-flag split as
                // the VPN receiver. Failures are only logged, and onDestroy logs the matching
                // unregister error.
                ContextCompat.registerReceiver(this, receiver, new IntentFilter("android.intent.action.AIRPLANE_MODE"),
                        ContextCompat.RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver(receiver, new IntentFilter("android.intent.action.AIRPLANE_MODE"));
            }
        } catch (Throwable e) {
            AppUtils.logError(e);
        }
    }

    @Override
    public final void onDestroy() {
        // Native WebViews are destroyed explicitly; otherwise they keep their renderer and memory
        // after the activity is gone.
        super.onDestroy();
        WebView webView;
        PrimaryWebFragment primary = this.primaryWebState;
        if (primary != null) {
            webView = primary.webView;
            if (webView != null) {
                webView.destroy();
            }
        }

        SecondaryWebFragment secondary = this.secondaryWebState;
        if (secondary != null) {
            webView = secondary.webView;
            if (webView != null) {
                webView.destroy();
            }
        }

        VpnViewModel vpnViewModel = this.getVpnViewModel();
        if (vpnViewModel.activityReceiver != null) {
            vpnViewModel.getAppContext().unregisterReceiver(vpnViewModel.activityReceiver);
            // Setting the field to null means a later onDestroy, or a new activity using the same
            // view model, does not unregister the same receiver twice.
            vpnViewModel.activityReceiver = null;
        }
        Timer timer = this.timer;
        if (timer != null) {
            // Cancelling stops the non-daemon timer thread started in onCreate; otherwise its tick
            // task would keep a reference to this destroyed activity.
            timer.cancel();
        }

        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered, for instance when registration in onCreate failed, so the error is
            // caught and logged.
            this.unregisterReceiver(this.airplaneModeReceiver);
        } catch (Throwable e) {
            AppUtils.logError(e);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView webView;
        PrimaryWebFragment primary = this.primaryWebState;
        if (primary != null) {
            webView = primary.webView;
            if (webView != null) {
                // WebViews are resumed and paused along with the activity, so their timers and
                // scripts run only while the screen is in front.
                webView.onResume();
            }
        }

        SecondaryWebFragment secondary = this.secondaryWebState;
        if (secondary != null) {
            webView = secondary.webView;
            if (webView != null) {
                webView.onResume();
            }
        }

        boolean limiterError = Intrinsics.areEqual(this.getIntent().getAction(), "MESSAGE_LIMITER_ERROR");
        if (limiterError) {
            // Clearing the action before showing the dialog means a later onResume with the same
            // intent does not show the limiter error again. If localized strings are not loaded
            // yet, the error is dropped.
            this.getIntent().setAction(null);
            LocalizedStrings strings = (LocalizedStrings)this.getDialogViewModel().localizedStrings.getValue();
            if (strings != null) {
                VpnViewModel vpnViewModel = this.getVpnViewModel();
                // Each label is looked up by key with a built-in fallback text. The title and text
                // go to errorDialog as a one-shot UiEvent.
                LocalizedString limiterTitle = strings.get("LBL_LIMITER_TITLE", "LIMITER");
                LocalizedString limiterText = strings.get("LBL_LIMITER_TEXT",
                        "Desculpe, mas atualmente o n\u00famero m\u00e1ximo de conex\u00f5es permitidas foi atingido. Por favor, tente novamente mais tarde ou entre em contato com o suporte para obter mais informa\u00e7\u00f5es. Obrigado.");
                ErrorDialogState errorDialogState = new ErrorDialogState(limiterTitle.value, limiterText.value);
                UiEvent errorEvent = new UiEvent(errorDialogState);
                vpnViewModel.errorDialog.setValue(errorEvent);
            }
        }

        long now = System.currentTimeMillis();
        SharedPreferences preferences = this.prefs;
        long lastTime;
        if (preferences != null) {
            lastTime = preferences.getLong("lastTime", 0L);
        } else {
            lastTime = 0L;
        }

        // The gap is cut to whole seconds before comparing. A gap of 300999 ms gives 300 and is
        // skipped, while 301000 ms gives 301 and triggers a user check. A missing "lastTime" reads
        // as 0, so the check fires.
        if ((now - lastTime) / 1000L > 300L) {
            UiEvent checkEvent = new UiEvent(null);
            this.getVpnViewModel().checkUser.setValue(checkEvent);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        PrimaryWebFragment primary = this.primaryWebState;
        WebView webView;
        if (primary != null) {
            webView = primary.webView;
            if (webView != null) {
                webView.onPause();
            }
        }

        SecondaryWebFragment secondary = this.secondaryWebState;
        if (secondary != null) {
            webView = secondary.webView;
            if (webView != null) {
                webView.onPause();
            }
        }

    }

    /**
     * Only an event that has not been handled is used. Its content is a string key that is turned
     * into localized text; without loaded strings the method returns without showing anything.
     */
    public final void showErrorToast(UiEvent event) {
        if (event != null) {
            if (!event.handled) {
                String key = (String)event.getContentIfNotHandled();
                if (this.getDialogViewModel().localizedStrings.getValue() == null) {
                    return;
                }

                LocalizedStrings strings = (LocalizedStrings)this.getDialogViewModel().localizedStrings.getValue();
                if (strings != null) {
                    String lookupKey = key;
                    // A null key is looked up as "" with "" as the fallback, so the lookup never
                    // gets a null key.
                    if (key == null) {
                        lookupKey = "";
                    }

                    LocalizedString localized = strings.get(lookupKey, lookupKey);
                    String message = localized.value;
                    if (message != null) {
                        ToastSettings settings = (ToastSettings)this.getAppViewModel().getAppSettings().getValue();
                        boolean toastDisabled;
                        if (settings != null) {
                            ToastFlag flag = settings.get("APP_ERROR_TOAST_ENABLED");
                            // Only a flag value exactly equal to false turns the toast off; a
                            // missing settings object or any other value still shows the toast.
                            toastDisabled = Intrinsics.areEqual(flag.value, false);
                        } else {
                            toastDisabled = false;
                        }

                        if (toastDisabled) {
                            // With toasts off, the text goes to the VPN view model's errorMessage
                            // event for on-screen display.
                            VpnViewModel vpnViewModel = this.getVpnViewModel();
                            UiEvent messageEvent = new UiEvent(message);
                            vpnViewModel.errorMessage.setValue(messageEvent);
                        } else {
                            // The text is read as HTML in legacy mode, so markup in localized
                            // strings is shown as formatting rather than raw tags.
                            Toast toast = ToastFactory.makeError(this, HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
                            toast.show();
                        }
                    }

                }
            }
        }
    }

    public final void showSuccessToast(UiEvent event) {
        if (event != null) {
            if (!event.handled) {
                String key = (String)event.getContentIfNotHandled();
                if (this.getDialogViewModel().localizedStrings.getValue() == null) {
                    return;
                }

                LocalizedStrings strings = (LocalizedStrings)this.getDialogViewModel().localizedStrings.getValue();
                if (strings != null) {
                    // Unlike showErrorToast, a null key shows nothing. A key without a localized
                    // entry falls back to the config_updated string resource.
                    if (key == null) {
                        return;
                    }

                    String fallback = this.getString(tauros.dt.R.string.config_updated);
                    Intrinsics.checkNotNullExpressionValue(fallback, "getString(...)");
                    String message = strings.get(key, fallback).value;
                    if (message != null) {
                        ToastSettings settings = (ToastSettings)this.getAppViewModel().getAppSettings().getValue();
                        boolean toastDisabled;
                        if (settings != null) {
                            ToastFlag flag = settings.get("APP_SUCCESS_TOAST_ENABLED");
                            toastDisabled = Intrinsics.areEqual(flag.value, false);
                        } else {
                            toastDisabled = false;
                        }

                        // The same rule as the error toast applies, using
                        // APP_SUCCESS_TOAST_ENABLED: only an explicit false sends the text to
                        // successMessage instead of showing a toast.
                        if (toastDisabled) {
                            VpnViewModel vpnViewModel = this.getVpnViewModel();
                            UiEvent messageEvent = new UiEvent(message);
                            vpnViewModel.successMessage.setValue(messageEvent);
                        } else {
                            Spanned spanned = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY);
                            // Builds the toast with a check-circle icon, the success colour and
                            // the default text colour, all read from this app's resources.
                            ToastFactory.makeCustom(this, spanned,
                                    DrawableResolver.resolve(this, tauros.dt.R.drawable.ic_baseline_check_circle_24),
                                    ContextCompat.getColor(this, tauros.dt.R.color.successColor),
                                    ContextCompat.getColor(this, tauros.dt.R.color.defaultTextColor)).show();
                        }

                    }
                }
            }
        }
    }

    public final void validateAndSubmitConfig() {
        // VPN state is reset before validation, so the reset also happens when validation then
        // fails.
        this.getVpnViewModel().resetState();
        ConfigViewModel configViewModel = this.getConfigViewModel();
        ConfigStore configStore = configViewModel.configStore;
        ConfigModel selectedConfig = configStore.getSelected();
        boolean configUsable;
        // The checks run in order (selected, active, username, password, UUID). The first failure
        // posts its label key to validationError and stops, so only one error shows at a time.
        if (selectedConfig == null) {
            configViewModel.validationError.setValue(new UiEvent("LBL_CONFIG_NOT_SELECTED"));
            configUsable = false;
        } else if (selectedConfig.isActive()) {
            configUsable = true;
        } else {
            configViewModel.validationError.setValue(new UiEvent("LBL_CONFIG_NOT_ACTIVE"));
            configUsable = false;
        }

        if (!configUsable) {
            return;
        }

        ConfigModel checkedConfig = configStore.getSelected();
        ConfigRepository configRepository = configViewModel.configRepository;
        ConfigForm configForm = configRepository.getForm();
        boolean credentialsValid = false;
        if (checkedConfig != null) {
            // AuthValidator decides from the selected config which of username, password and UUID
            // must be typed; a field it does not require is not checked.
            AuthRequirements authRequirements = AuthValidator.requirementsFor(checkedConfig);
            credentialsValid = true;
            if (authRequirements.requiresUsername()) {
                String username = configForm.getUsername();
                if (username == null || username.length() == 0) {
                    configViewModel.validationError.setValue(new UiEvent("LBL_USERNAME_INVALID"));
                    credentialsValid = false;
                }
            }

            if (credentialsValid && authRequirements.requiresPassword()) {
                String password = configForm.getPassword();
                if (password == null || password.length() == 0) {
                    configViewModel.validationError.setValue(new UiEvent("LBL_PASSWORD_INVALID"));
                    credentialsValid = false;
                }
            }

            if (credentialsValid && authRequirements.requiresUuid()) {
                String uuid = configForm.getUuid();
                if (uuid == null || uuid.length() == 0) {
                    configViewModel.validationError.setValue(new UiEvent("LBL_UUID_INVALID"));
                    credentialsValid = false;
                }
            }
        }

        if (!credentialsValid) {
            return;
        }

        // Credentials stored in the config win over the ones typed by the user
        ConfigModel currentConfig = configStore.getSelected();
        ConfigForm currentForm = configRepository.getForm();
        AuthCredentials configAuth;
        if (currentConfig != null) {
            configAuth = currentConfig.getAuth();
        } else {
            configAuth = null;
        }

        String configUsername;
        if (configAuth != null) {
            configUsername = configAuth.getUsername();
        } else {
            configUsername = null;
        }
        // A non-empty value stored in the config wins, and otherwise the form's value is used. For
        // example, config username "" with form "bob" gives "bob", while config "alice" gives
        // "alice" whatever was typed.
        String username = (configUsername != null && configUsername.length() != 0)
                ? (configAuth != null ? configAuth.getUsername() : null) : currentForm.getUsername();

        String configPassword;
        if (configAuth != null) {
            configPassword = configAuth.getPassword();
        } else {
            configPassword = null;
        }
        String password = (configPassword != null && configPassword.length() != 0)
                ? (configAuth != null ? configAuth.getPassword() : null) : currentForm.getPassword();

        String configUuid;
        if (configAuth != null) {
            configUuid = configAuth.getV2rayUUID();
        } else {
            configUuid = null;
        }
        String uuid = null;
        if (configUuid != null && configUuid.length() != 0) {
            if (configAuth != null) {
                uuid = configAuth.getV2rayUUID();
            }
        } else {
            uuid = currentForm.getUuid();
        }

        ConfigJsonFactory jsonFactory = ConfigJsonFactory.INSTANCE;
        if (currentConfig != null) {
            // The config is rebuilt from its own JSON and the merged credentials are set on that
            // rebuilt model. It is then sent as JSON through startConnection; a null JSON means no
            // connection is requested.
            String json = currentConfig.toJson();
            if (json != null) {
                ConfigModel updatedConfig = jsonFactory.create(json);
                updatedConfig.setAuth(new AuthCredentials(username, password, uuid));
                UiEvent connectEvent = new UiEvent(updatedConfig.toJson());
                configViewModel.startConnection.setValue(connectEvent);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first moves back through the secondary WebView's history. Only when it has no page
        // to return to does the default back action run.
        boolean canGoBack = false;
        SecondaryWebFragment secondary = this.secondaryWebState;
        if (secondary != null) {
            WebView webView = secondary.webView;
            if (webView != null && webView.canGoBack()) {
                canGoBack = true;
            }
        }

        if (canGoBack) {
            SecondaryWebFragment current = this.secondaryWebState;
            if (current != null) {
                WebView webView = current.webView;
                if (webView != null) {
                    webView.goBack();
                }
            }
        } else {
            super.onBackPressed();
        }
    }
}
