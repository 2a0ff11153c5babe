/*
 * Lets the user pick the app's theme image. A three-column grid shows the images from
 * ThemeProvider.getResIds() and marks the one at ThemeProvider.getCurr(); a separate custom button
 * opens the system picker for any image. A grid tap or a picked image updates ThemeProvider, then
 * the grid is redrawn and the custom mark recomputed, so both marks follow ThemeProvider's state.
 * Picked images are first copied into app storage, because ThemeProvider is given a file path
 * rather than a content uri.
 */
package com.quavivan.free.tu.music.be.plus.module.theme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import base.BaseActivity;
import base.theme.ThemeProvider;
import base.util.Utils;
import base.widget.BaseAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import free.musictube.musicplayer.mp3player.R;

/**
 * 主题选择: ThemeProvider 的 12 张图片, 当前的一张带标记; 也可以选一张自己的图片
 */
public class ThemeActivity extends BaseActivity implements BaseAdapter.OnItemClickListener {

    /**
     * Matched in onActivityResult to recognise the picker's reply.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    private ThemeAdapter mAdapter;
    /**
     * Mark on the custom button, visible only while ThemeProvider reports a custom image.
     */
    private View mCustomCurrent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showTitle();
        setTitle("Themes");
        RecyclerView recyclerView = findViewById(R.id.theme_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // A grid position equals the index into getResIds(); onItemClick passes it to changeTheme
        // and onBindViewHolder compares it with getCurr().
        mAdapter = new ThemeAdapter(this, Arrays.asList(ThemeProvider.getResIds()));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        mCustomCurrent = findViewById(R.id.theme_custom_current);
        // Sets the custom mark's starting state, since otherwise it is only updated after a
        // change.
        updateCustomMark();
    }

    @Override
    protected void onInitListener() {
        super.onInitListener();
        findViewById(R.id.theme_custom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        ThemeProvider.changeTheme(position);
        // Redrawing every item moves the grid mark from the old choice to the new one; the custom
        // mark is recomputed because a built-in pick can end a custom theme.
        mAdapter.notifyDataSetChanged();
        updateCustomMark();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a reply without a uri are ignored.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = copyToFiles(data.getData());
        // When the copy fails, the theme stays as it was.
        if (path != null) {
            ThemeProvider.customTheme(path);
            mAdapter.notifyDataSetChanged();
            updateCustomMark();
        }
    }

    /**
     * ThemeProvider 保存的是文件路径, 所以把选中的内容复制到 files/theme 下;
     * 每次用新的文件名 (图片加载按路径缓存), 旧的自定义图片随后删掉
     *
     * @return 新文件的路径, 读写失败时为 null
     */
    private String copyToFiles(Uri uri) {
        // Files go in a theme folder of private storage; if the folder cannot be created, null is
        // returned before anything is read.
        File dir = new File(getFilesDir(), "theme");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The millisecond timestamp gives each pick a new name: "custom_" followed by the current
        // time.
        File target = new File(dir, "custom_" + System.currentTimeMillis());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // Some providers return no stream; this counts as failure, and no file has been
            // written yet.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // A read or write error deletes the partial file, so only a complete copy can become
            // the theme.
            e.printStackTrace();
            target.delete();
            return null;
        } finally {
            // Both streams are closed on every path; safeClose is handed them even when they are
            // still null.
            Utils.safeClose(in);
            Utils.safeClose(out);
        }
        // Reached only after a complete copy: every other file in the folder, including the
        // previous custom image, is deleted, so just the new one remains.
        File[] old = dir.listFiles();
        if (old != null) {
            for (File file : old) {
                if (!file.equals(target)) {
                    file.delete();
                }
            }
        }
        return target.getAbsolutePath();
    }

    private void updateCustomMark() {
        mCustomCurrent.setVisibility(ThemeProvider.isCustomImage() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean useTheme() {
        return true;
    }

    private static class ThemeAdapter extends BaseAdapter<Integer, ThemeAdapter.Holder> {

        ThemeAdapter(Context context, List<Integer> data) {
            super(context, data);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(mInflater.inflate(R.layout.theme_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.mImage.setImageResource(getDataItem(position));
            // Each item compares its own position with getCurr(), which is why a change of theme
            // redraws the whole grid.
            holder.mCurrent.setVisibility(ThemeProvider.getCurr() == position ? View.VISIBLE : View.GONE);
        }

        class Holder extends BaseAdapter.ViewHolder {
            ImageView mImage;
            View mCurrent;

            Holder(View itemView) {
                super(itemView);
                mImage = itemView.findViewById(R.id.theme_item_iv);
                mCurrent = itemView.findViewById(R.id.theme_item_current);
            }
        }
    }
}
