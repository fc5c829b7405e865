/*
 * Settings screen that shows the total cache size, clears the cache after a confirmation dialog,
 * opens the password change screen and logs the user out through a network call. onCreate binds
 * the views, sums three cache locations into a megabyte figure and wires the click handlers, so
 * onClick depends on it having run. Sizes come from the recursive countDirSize and
 * getTotalSizeOfFilesInDir. Clearing uses deleteFile for the app cache directories and delAllFile
 * with delFolder for the image cache path.
 */
package com.cyralin.marrysecretary.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.data.AppConfig;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.user.Ac_UpdatePaswoed;
import com.cyralin.marrysecretary.ui.dialog.LiveDialog;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.youga.mitaoxiu.R;

import java.io.File;
import java.util.HashMap;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private GsonRequest mGsonRequest;
    @Bind(R.id.tv_cache)
    TextView tv_cache;
    @Bind(R.id.ll_cache)
    LinearLayout ll_cache;
    /**
     * Created once in onCreate. The listener on its confirm button is replaced on every click of
     * the cache row.
     */
    private LiveDialog liveDialog;
    @Bind(R.id.ll_updatepassword)
    LinearLayout ll_updatepassword;
    @Bind(R.id.tv_unloging)
    TextView tv_unloging;

    @Bind(R.id.tv_url)
    TextView mTvUrl;
    @Bind(R.id.btn_change)
    Button mBtnChange;
    @Bind(R.id.ll_debug)
    LinearLayout mLlDebug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        mGsonRequest = new GsonRequest(this);
        initActionBar();
        actionBarView.setTitle(getString(R.string.setting));


        // Each term is divided by 1024 twice as a long before the sum becomes a float, so each
        // location is cut down to whole megabytes. For example, 1,500,000 bytes of images,
        // 3,000,000 in the cache dir and no external cache give 1 + 2 + 0 = 3, shown as "3.0M". A
        // null external cache directory counts as zero.
        float size = getTotalSizeOfFilesInDir(new File(AppConfig.PATH_CACHE_IMAGES)) / 1024 / 1024 + countDirSize(getCacheDir()) / 1024 / 1024 + (getExternalCacheDir() == null ? 0 : countDirSize(getExternalCacheDir())) / 1024 / 1024;
        tv_cache.setText(size + "M");


        liveDialog = new LiveDialog(this);
        liveDialog.setContent("您确定要清除缓存数据吗？");
        ll_cache.setOnClickListener(this);
        ll_updatepassword.setOnClickListener(this);
        tv_unloging.setOnClickListener(this);


        // The debug row is hidden unconditionally, and nothing in this class shows it again.
        mLlDebug.setVisibility(View.GONE);

    }

    /**
     * Walks depth first and sums the lengths of plain files. A directory whose listing is null,
     * for example because the path does not exist, contributes 0.
     */
    long countDirSize(File root) {
        long sumSize = 0;
        if (root.isFile()) {
            // 如果是文件，返回文件大小
            return root.length();
        } else if (root.listFiles() == null) {
            return sumSize;
        } else {
            // 获取根目录下所有文件
            File[] files = root.listFiles();
            // 循环累加文件大小
            for (File file : files) {
                sumSize += countDirSize(file);
            }
        }
        return sumSize;
    }

    /**
     * Deletes plain files beneath root but leaves the directories in place. For a directory, b
     * starts as true and is ANDed with every child's result, so it stays true only if each delete
     * succeeded; an empty directory yields true.
     */
    public boolean deleteFile(File root) {
        boolean b = false;
        if (root.isFile()) {
            b = root.delete();
        } else {
            b = true;
            for (File file : root.listFiles()) {
                b &= deleteFile(file);

            }
        }
        return b;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_updatepassword:
                intent = new Intent(this, Ac_UpdatePaswoed.class);
                startActivity(intent);
                break;
            case R.id.ll_cache:
                // Deletion runs in this order: the image cache path, the internal cache, then the
                // external cache. The external cache is skipped by the short circuit when
                // getExternalCacheDir returns null. The label is then set to "0.0M", the same text
                // onCreate produces for zero, without measuring the directories again.
                liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delAllFile(AppConfig.PATH_CACHE_IMAGES);
                        boolean b = deleteFile(getCacheDir());
                        boolean b2 = getExternalCacheDir() != null && deleteFile(getExternalCacheDir());
                        Log.i(TAG, "deleteCacheDir:" + b);
                        Log.i(TAG, "deleteExternalCacheDir:" + b2);
                        CustomToast.makeText(SettingActivity.this, "清除完成").show();
                        tv_cache.setText("0.0M");
                        liveDialog.dismiss();
                    }
                });
                liveDialog.show();
                break;
            case R.id.tv_unloging:
                exitLogin();
                break;
        }
    }

    /**
     * 取得缓存文件大小
     *
     * @param dir
     * @return
     */
    private long getTotalSizeOfFilesInDir(final File dir) {
        // Uses the same recursion as countDirSize, but lists the directory only once; a null
        // listing adds nothing.
        if (dir.isFile()) {
            return dir.length();
        }
        long result = 0;
        final File[] children = dir.listFiles();
        if (children != null)
            for (final File child : children)
                result += getTotalSizeOfFilesInDir(child);
        return result;
    }

    /**
     * 删除指定目录下的所有文件和子目录
     *
     * @param filePath 要清空的目录
     * @return 目录无法列出内容或删除过子目录时返回 true，否则返回 false。
     */
    public boolean delAllFile(String filePath) {
        boolean flag = false;
        //添加弹出框
        showProgressDialog("正在清除缓存...");
        File file = new File(filePath);
        if (!file.exists()) {
            dismissProgressDialog();
            return flag;
        }
        if (!file.isDirectory()) {
            dismissProgressDialog();
            return flag;
        }
        String[] tempList = file.list();
        if (tempList == null) {
            dismissProgressDialog();
            return true;
        }
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            if (filePath.endsWith(File.separator)) {
                temp = new File(filePath + tempList[i]);
            } else {
                temp = new File(filePath + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // delFolder calls delAllFile again before deleting the folder itself, so each
                // subdirectory's contents are walked twice.
                delAllFile(filePath + "/" + tempList[i]);//先删除文件夹里面的文件
                delFolder(filePath + "/" + tempList[i]);//再删除空文件夹
                flag = true;
            }
        }

        dismissProgressDialog();
        return flag;
    }

    public void delFolder(String folderPath) {
        // Exceptions are printed and dropped, and the result of delete is not returned, so callers
        // cannot tell whether the folder was removed.
        try {
            delAllFile(folderPath); //删除完里面所有内容
            String filePath = folderPath;
            filePath = filePath.toString();
            File myFilePath = new File(filePath);
            myFilePath.delete(); //删除空文件夹
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取得版本号
     *
     * @return String
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 退出登录
     */
    public void exitLogin() {
        // The request sends regid as an empty string. Both callbacks dismiss the progress dialog
        // opened here.
        HashMap<String, String> params = new HashMap<>();
        params.put("regid", "");
        showLoadingProgressDialog();
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=usermessage&a=change_usercode&", params, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity entity) {
                dismissProgressDialog();
                // A code of 1 counts as success. The result is set to RESULT_OK, the stored user
                // is set to null, and SpUtil.cleanData is called with the VERSION_NAME and
                // UserName keys. The main activity is then finished by its simple class name, and
                // the login screen is started before this screen finishes. Any other code shows
                // the server's message.
                if (entity.getCode() == 1) {
                    setResult(Activity.RESULT_OK);
                    AppApplication.app.setUserCommon(null);
                    SpUtil.cleanData(mActivity, "VERSION_NAME", "UserName");
                    AppApplication.app.finishActivity(Ac_MainActivity.class.getSimpleName());
                    Intent intent = new Intent(mActivity, Ac_LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    showToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });

    }


}
