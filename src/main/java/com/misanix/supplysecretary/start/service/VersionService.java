/*
 * Runs an app version check as a started Android service. Each start command removes the cached
 * APK named for the installed version, asks the presenter for the server version, and parses the
 * JSON reply into VersionEntity. If the server version number is higher, it reuses a cached APK
 * whose MD5 matches or offers a download, with forced or optional dialogs shown on the activity
 * held by MyApplication. Downloads run through BaseRemoteModel behind a progress dialog and end in
 * an install prompt. The updateing flag is shared by these callbacks and is raised when an update
 * is found, so stopSelfWhenOpreated stops the service only after a path clears it.
 */
package com.misanix.supplysecretary.start.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.commonslibrary.commons.config.SystemConfig;
import com.commonslibrary.commons.net.BaseRemoteModel;
import com.commonslibrary.commons.net.RequestCallBack;
import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.LogUtils;
import com.commonslibrary.commons.utils.MD5;
import com.commonslibrary.commons.utils.StringUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.MyApplication;
import com.misanix.supplysecretary.start.model.domain.VersionEntity;
import com.misanix.supplysecretary.start.presenter.StartPresenterImpl;
import com.misanix.supplysecretary.view.PayDialog;
import com.wigetlibrary.wiget.AutoWebView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VersionService extends Service {
    /**
     * 用户补丁更新启动后 回调
     */
    public static final String CHECK_PATCH_KEY = "com.cunhou.purchase.patch.key";
    /**
     * Created in onCreate and used both for the version request and for reading the network state
     * before a download.
     */
    private StartPresenterImpl mMainPresenter;
    /**
     * Filled from MyApplication when the version reply arrives, then used as the host of every
     * dialog and toast. Each dialog method re-checks it for null or finishing.
     */
    private Activity activity;
    private BaseRemoteModel mBaseRemoteModel;// 模型
    /**
     * Prefix of the cached APK file name built by getLocalFileName.
     */
    public static final String FILE_PRFIX_KEY = "maicaime";// 文件头前缀
    /**
     * Raised once the server version is found higher. It is cleared on download failure, on
     * cancelling the data-usage prompt, on dismissing either install dialog, and when the server
     * does not flag an update.
     */
    private boolean updateing = false;// 表示是否正在更新中 true 时 stopSelfWhenOpreated 不会调用 stopSelf

    @Override
    public void onCreate() {
        super.onCreate();
        mBaseRemoteModel = new BaseRemoteModel();
        mMainPresenter = new StartPresenterImpl(null);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Every start, including a repeated start of a running service, triggers a fresh server
        // check. The return value is whatever the base Service gives.
        getServerData(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 从服务器获取版本信息
     */
    private void getServerData(final Intent intent) {
        // Runs before the request, so a stale package for the installed version is gone before a
        // new one may be looked up or downloaded.
        deleteLocalFile();
        mMainPresenter.doCheckVersionCode(this, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // fromJson yields null on malformed JSON, which the next check turns into a silent
                // return.
                final VersionEntity serverVersionEntity = fromJson(json, VersionEntity.class);
                // A null intent also ends the callback here, because the patch flag below is read
                // from it.
                if (serverVersionEntity == null || serverVersionEntity.getBackinfo() == null || intent == null) {
                    return;
                }
                // 补丁更新时服务返回处理
                if (intent.getBooleanExtra(CHECK_PATCH_KEY, false)) {
                    if (serverVersionEntity.getBackinfo().isForce()) {
                    }
                    return;
                }
                // The activity is looked up only now, when the reply arrives, rather than at
                // start. With no live activity nothing is shown.
                activity = ((MyApplication) getApplication()).getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                //防止出现1.0.0.1的情况
                String serverVersionCode = serverVersionEntity.getBackinfo().getApp_version_new();
                if (serverVersionCode != null) {
                    serverVersionEntity.getBackinfo()
                            .setApp_version_new(serverVersionCode.replace(".", ""));
                }

                //如果服务器版本较高,检查本地安装包,否则删除本地对应安装包
                if (isServerVerHigher(serverVersionCode)) {//是否需要更新

                    // 检查本地是否存在对应的apk文件
                    String localFilePath = SystemConfig.getSystemFileDir()
                            + getLocalFileName(serverVersionEntity.getBackinfo().getApp_version_new());

                    // The path is built from the stripped version, so it matches the name that
                    // doDownLoadNewVersion later asks the downloader to use.
                    File localFile = new File(localFilePath);
                    updateing = true;
                    boolean needDownLoad = true;
                    // A cached file counts only if its MD5 matches the server's md5 through
                    // MD5.checkPassword. Any exception while hashing leaves needDownLoad true, so
                    // a file that cannot be hashed is treated as missing.
                    if (localFile.exists()) {
                        String md5 = serverVersionEntity.getBackinfo().getMd5();
                        try {
                            String fileMD5 = MD5.getFileMD5(localFile);
                            if (MD5.checkPassword(fileMD5, md5)) {
                                needDownLoad = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    //MD5 不同,或者文件不存,提示下载安装包
                    if (needDownLoad) {
                        // The mismatched or absent file is deleted first, so the download writes
                        // to a clean path.
                        try {
                            if (localFile != null) {
                                localFile.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only app_is_update equal to 1 offers the update. Any other value clears
                        // updateing and lets the service stop.
                        switch (serverVersionEntity.getBackinfo().getApp_is_update()) {
                            case 1:
                                // isForce chooses the dialog that cannot be cancelled or closed
                                // with the back key over the one that can be dismissed.
                                if (serverVersionEntity.getBackinfo().isForce()) {
                                    onMustUpdateDialog(serverVersionEntity);
                                } else {
                                    showVersionDialog(serverVersionEntity);
                                }
                                break;
                            default:
                                updateing = false;
                                stopSelfWhenOpreated();
                                break;
                        }
                    } else {//找到与MD5匹配的安装包
                        // A verified cached package skips the download and goes straight to the
                        // install prompt, forced or optional in the same way.
                        if (serverVersionEntity.getBackinfo().isForce()) {
                            showMustInstallDialog(localFilePath);
                        } else {
                            showInstallDialog(localFilePath);
                        }
                    }
                } else {
                    // 删除本地对应安装包
                    deleteLocalFile();

                }
            }

            @Override
            public void onFailure(String strMsg, Exception error) {
                // A failed version request stops the service directly, without checking updateing.
                VersionService.this.stopSelf();
            }
        });
    }

    /**
     * 删除本地对应安装包
     */
    private void deleteLocalFile() {//本地对应文件
        try {
            // The installed version name is stripped of dots the same way as the server version.
            // For example, "2.1.0" gives "210", and only "maicaime210.apk" is removed.
            String currentVersion = DeviceUtils.getAppVersionName(this);
            currentVersion = currentVersion.replace(".", "");
            String localfilePath = SystemConfig.getSystemFileDir();
            File localfile = new File(localfilePath);
            File[] files = localfile.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Besides the exact name match, the entry must be an existing regular file
                    // ending in "apk". Other files in the system file directory are left alone.
                    if (f.exists() && f.isFile() && f.getName().endsWith("apk") && f.getName().equals(getLocalFileName(currentVersion + ""))) {
                        boolean deleteSuccess = f.delete();
                        LogUtils.i(f.getName() + " 删除 " + deleteSuccess);
                    }
                }
            }
            // 删除本地图片缓存
            if (isDeleteImageFile()) {
                String imagePath = SystemConfig.getSystemImageDir();
                File imagefile = new File(imagePath);
                File[] imagefiles = imagefile.listFiles();
                if (imagefiles != null) {
                    for (File f : imagefiles) {
                        if (f.exists() && f.isFile()) {
                            boolean deleteSuccess = f.delete();
                            LogUtils.i(f.getName() + " 删除 " + deleteSuccess);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 需要删除图片附件缓存的页面，在此配置
     */
    public boolean isDeleteImageFile() {
        return false;
    }

    /**
     * Builds the cache name from the prefix and an already dot-free version. For example, "210"
     * gives "maicaime210.apk".
     */
    public String getLocalFileName(String version) {
        return FILE_PRFIX_KEY + version + ".apk";
    }

    /**
     * 判断服务器反回的版本是否高于当前的呀版本
     */
    private boolean isServerVerHigher(String server) {
        boolean bRet = false;
        // An empty value or the literal text "null" counts as not higher, so no update is offered.
        if (TextUtils.isEmpty(server) || server.equals("null")) {
            return bRet;
        }
        server = server.replace(".", "");
        try {
            String currentVersion = DeviceUtils.getAppVersionName(this);
            currentVersion = currentVersion.replace(".", "");
            // Both versions are compared as plain integers after their dots are removed. For
            // example, server "1.2.4" becomes 124 and installed "1.2.3" becomes 123, and since 124
            // > 123 the result is true.
            if (Integer.parseInt(server) > Integer.parseInt(currentVersion)) {
                bRet = true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * 从服务器端下载最新的安装包
     */
    public void doDownLoadNewVersion(final VersionEntity serverVersionEntity, final ProgressDialog pd) {
        String downLoadUrl = serverVersionEntity.getBackinfo().getApp_network_url();

        String md5 = serverVersionEntity.getBackinfo().getMd5();
        String fileName = getLocalFileName(serverVersionEntity.getBackinfo().getApp_version_new());

        // The downloader receives the target fileName and, when the server sent one, the md5. The
        // md5 entry is omitted when empty.
        Map<String, Object> paramter = new HashMap<>();
        paramter.put("fileName", fileName);
        if (!TextUtils.isEmpty(md5)) {
            paramter.put("md5", md5);
        }

        mBaseRemoteModel.doDownLoad(downLoadUrl, paramter, new RequestCallBack<String>() {

            @Override
            public void onSuccess(String filePath) {
                File file = new File(filePath);
                // pd is dismissed and the install prompt shown only when a file really exists at
                // the returned path.
                if (file.exists()) {
                    pd.dismiss();
                    if (serverVersionEntity.getBackinfo().isForce()) {
                        showMustInstallDialog(filePath);
                    } else {
                        showInstallDialog(filePath);
                    }
                }
            }

            @Override
            public void onFailure(String strMsg, Exception error) {
                pd.dismiss();
                // Clearing the flag before stopSelfWhenOpreated is what lets a failed download
                // stop the service.
                updateing = false;
                ToastUtils.show(activity, "新版本下载失败，请重新下载");
                stopSelfWhenOpreated();
            }

            @Override
            public void onProgress(long current, long total, boolean isUploading) {
                // The byte counts are converted with StringUtils.formatKBInt before they reach the
                // dialog, whose format then labels both numbers in KB.
                int written = (int) current;
                if (written > 0 && total > 0 && total > 0 && written > 0) {
                    // After the hide button cancels pd, its progress is no longer updated, but the
                    // download itself continues.
                    if (pd.isShowing()) {
                        pd.setMax(StringUtils.formatKBInt(total));
                        pd.setProgressNumberFormat("%1d KB/%2d KB");
                        pd.setProgress(StringUtils.formatKBInt(written));
                    }
                }
            }
        });

    }

    /**
     * 版本提醒
     */
    private void showVersionDialog(final VersionEntity serverVersionEntity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final PayDialog builder = new PayDialog(activity, R.style.dialog);
        View versionDialogView = View.inflate(activity, R.layout.dialog_version_info, null);
        TextView bt_cancel_version = versionDialogView.findViewById(R.id.bt_cancel_version);
        TextView tv_sure_version = versionDialogView.findViewById(R.id.tv_sure_version);
        TextView dialog_version_title = versionDialogView.findViewById(R.id.dialog_version_title);
        final AutoWebView webView = versionDialogView.findViewById(R.id.web_view);

        tv_sure_version.setText("马上下载");
        bt_cancel_version.setText("下次提醒");
        dialog_version_title.setText("有新版本:");

        webView.loadHtml(serverVersionEntity.getBackinfo().getApp_update_description());
        setWebViewHeight(webView);
        // 关闭当前对话框
        bt_cancel_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        // 现在下载
        tv_sure_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dodownLoad(builder, serverVersionEntity);

            }

        });

        setDialogWH(builder, versionDialogView);
        // Releases the release-notes web view whichever button closed the dialog.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                webView.removeAllViews();
                webView.destroy();
            }
        });
        builder.show();
    }

    /**
     * Forced update prompt. There is no cancel button, setCancelable(false) blocks outside taps,
     * and keylistener swallows the back key, so the only way out is the download button.
     */
    public void onMustUpdateDialog(final VersionEntity versionEntity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final PayDialog builder = new PayDialog(activity, R.style.dialog);
        View versionDialogView = View.inflate(activity, R.layout.dialog_mustupdateversion_info, null);
        TextView tv_sure_version = versionDialogView.findViewById(R.id.tv_sure_version);
        TextView dialog_version_title = versionDialogView.findViewById(R.id.dialog_version_title);
        final AutoWebView webView = versionDialogView.findViewById(R.id.web_view);
        dialog_version_title.setText("有新版本(此版本必须升级)");

        tv_sure_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dodownLoad(builder, versionEntity);
            }
        });
        webView.loadHtml(versionEntity.getBackinfo().getApp_update_description());
        setWebViewHeight(webView);
        setDialogWH(builder, versionDialogView);
        builder.setOnKeyListener(keylistener);
        builder.setCancelable(false);
        builder.show();
        // The listener is attached after show, which still takes effect before any later
        // dismissal. It destroys the web view.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                webView.removeAllViews();
                webView.destroy();
            }
        });
    }

    /**
     * Consumes the first BACK press (repeat count 0) on the forced dialogs so they stay open.
     * Other keys and repeated BACK events return false and are handled normally.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    private void setWebViewHeight(AutoWebView webView) {
    }

    /**
     * 执行下载
     *
     * @param builder
     * @param serverVersionEntity
     */
    @Deprecated
    private void dodownLoad(final PayDialog builder, final VersionEntity serverVersionEntity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The returned network label decides the path below. Only "WIFI" and the three "MOBILE-…"
        // labels allow a download.
        String netSate = mMainPresenter.doCheckNetState(activity);

        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // 进度条风格
        pd.setTitle("正在下载，请稍候...");
        // This button only hides pd. The download keeps running, and its success callback still
        // dismisses pd and shows the install prompt.
        pd.setButton("点击隐藏进度对话框", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                dialog.cancel();
                ToastUtils.show(activity, "程序在后台下载，下载完成后请安装");
            }
        });

        // On Wi-Fi the download starts at once behind the progress dialog.
        if ("WIFI".equals(netSate)) {
            pd.show();
            doDownLoadNewVersion(serverVersionEntity, pd);
            builder.dismiss();
        } else if (!"MOBILE-4G".equals(netSate) && !"MOBILE-2G".equals(netSate) && !"MOBILE-3G".equals(netSate)) {// 其他的case情况
            ToastUtils.show(activity, "您的网络状况不佳，取消下载");
            builder.dismiss();
        } else {
            // On mobile data pd is shown first and the data-usage prompt opens above it. pd is
            // then either reused by the download or dismissed on cancel.
            pd.show();
            show4GRemindDialog(serverVersionEntity, pd);
            builder.dismiss();
        }
    }

    /**
     * 安装提醒
     */
    private void showInstallDialog(final String filePath) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        final PayDialog builder = new PayDialog(activity, R.style.dialog);
        View versionDialogView = View.inflate(activity, R.layout.dialog_install_info, null);

        TextView bt_cancel_version = versionDialogView.findViewById(R.id.bt_cancel_version);
        TextView tv_sure_version = versionDialogView.findViewById(R.id.tv_sure_version);
        TextView dialog_version_title = versionDialogView.findViewById(R.id.dialog_version_title);
        TextView dialog_version_content = versionDialogView.findViewById(R.id.dialog_version_content);
        dialog_version_content.setVisibility(View.GONE);
        builder.setContentView(versionDialogView);

        tv_sure_version.setText("立即安装");
        bt_cancel_version.setText("稍后安装");
        dialog_version_title.setText("新版本已下载完成，请问是否现在安装?");

        // 关闭当前对话框
        bt_cancel_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        // 安装
        tv_sure_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // DeviceUtils.install receives the activity and the file path, and the dialog
                // closes afterwards.
                DeviceUtils.install(activity, filePath);
                builder.dismiss();
            }

        });
        setDialogWH(builder, versionDialogView);
        builder.show();

        // Both buttons end in dismissal, so either choice clears updateing and stops the service.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                updateing = false;
                stopSelfWhenOpreated();
            }
        });
    }

    /**
     * 必须安装提醒
     */
    private void showMustInstallDialog(final String filePath) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final PayDialog builder = new PayDialog(activity, R.style.dialog);
        View versionDialogView = View.inflate(activity, R.layout.dialog_mustinstall_info, null);

        TextView tv_sure_version = versionDialogView.findViewById(R.id.tv_sure_version);
        TextView dialog_version_title = versionDialogView.findViewById(R.id.dialog_version_title);
        TextView dialog_version_content = versionDialogView.findViewById(R.id.dialog_version_content);
        dialog_version_content.setVisibility(View.GONE);
        builder.setContentView(versionDialogView);

        tv_sure_version.setText("立即安装");
        dialog_version_title.setText("新版本已下载完成，请问是否现在安装?");

        // 安装
        tv_sure_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                DeviceUtils.install(activity, filePath);
                builder.dismiss();
            }
        });
        setDialogWH(builder, versionDialogView);
        builder.setOnKeyListener(keylistener);
        builder.setCancelable(false);
        builder.show();
        // Dismissal after install clears the flag and stops the service.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                updateing = false;
                stopSelfWhenOpreated();
            }
        });
    }

    /**
     * 使用数据流量时是否继续下载提醒框
     */
    private void show4GRemindDialog(final VersionEntity serverVersionEntity, final ProgressDialog pd) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final PayDialog builder = new PayDialog(activity, R.style.dialog);
        View versionDialogView = View.inflate(activity, R.layout.dialog_version_info, null);

        TextView bt_cancel_version =  versionDialogView.findViewById(R.id.bt_cancel_version);
        TextView tv_sure_version =  versionDialogView.findViewById(R.id.tv_sure_version);
        TextView dialog_version_title =  versionDialogView.findViewById(R.id.dialog_version_title);

        tv_sure_version.setText("继续下载");
        bt_cancel_version.setText("取消下载");
        dialog_version_title.setText("您当前使用的是数据流量，请问是否继续下载新版本");

        // 关闭当前对话框
        bt_cancel_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes both this prompt and the progress dialog already shown by
                // dodownLoad, then ends the update so the service can stop.
                builder.dismiss();
                pd.dismiss();
                updateing = false;
                stopSelfWhenOpreated();
            }
        });
        // 现在下载
        tv_sure_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // Continuing passes the already visible pd to the download so progress appears in
                // it.
                doDownLoadNewVersion(serverVersionEntity, pd);
            }
        });
        setDialogWH(builder, versionDialogView);
        builder.show();
    }

    /**
     * Installs the content view and sets the window width to 80% of the screen width. For example,
     * a 1080-pixel-wide screen gives 864 pixels. The height is left as the dialog's own.
     */
    private void setDialogWH(PayDialog builder, View versionDialogView) {
        builder.setContentView(versionDialogView);
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        lp.width = (int) (DeviceUtils.getScreenWidth(this) * 0.8);
        builder.getWindow().setAttributes(lp);
    }

    /**
     * 适时调用stopSelf
     */
    private void stopSelfWhenOpreated() {
        // While an update flow is still open, calls are ignored, so a dialog on screen does not
        // lose its service.
        if (!updateing) {
            this.stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service only runs through start commands.
        return null;
    }

    /**
     * Parses with a new Gson each call. A JsonSyntaxException is printed and turned into a null
     * return instead of being thrown.
     */
    public <T> T fromJson(String json, Class<T> classOfT) {
        T obj;
        try {
            obj = new Gson().fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            obj = null;
        }
        return obj;
    }

}
