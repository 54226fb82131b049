/*
 * Edits the signed-in user's profile from a list the presenter supplies. The first row picks a new
 * avatar from the gallery and any other row opens the nickname screen. A picked image comes back
 * through onActivityResult, is copied into the cache and passed to presenter.upload. The presenter
 * reports back through updateUserSuccess, and coming back from the nickname screen redraws the
 * list as well.
 */
package com.lannofen.fire.activity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannofen.fire.R;
import com.lannofen.fire.adapter.EditAdapter;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.mvp.presenter.EditPresenter;
import com.lannofen.fire.mvp.view.IEditView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 编辑资料界面：头像从相册选取后上传，昵称在NicknameEditActivity修改
 */
public class EditActivity extends BaseMvpActivity<EditPresenter> implements IEditView {
    /**
     * Tags the gallery request so onActivityResult can tell its answer apart.
     */
    private static final int REQUEST_CODE_ALBUM_PHOTO = 101;

    @BindView(R.id.rv)
    RecyclerView rv;

    private EditAdapter adapter;

    @Override
    protected void init() {
        setTitle("编辑资料");
        adapter = new EditAdapter(presenter.getEditBeans());
        adapter.setOnItemClickListener((ada, v, position) -> {
            // Row 0 is the avatar row; every other position leads to the nickname screen.
            if (position == 0) {
                Intent albumIntent = new Intent(Intent.ACTION_PICK);
                albumIntent.setType("image/*");
                startActivityForResult(albumIntent, REQUEST_CODE_ALBUM_PHOTO);
            } else {
                startActivity(new Intent(this, NicknameEditActivity.class));
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    /**
     * The nickname may have changed on NicknameEditActivity meanwhile.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the picked image into a file of the app's cache and uploads that; a copy that fails
     * is uploaded as an empty path, which the presenter reports as a failed upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing result does nothing, so no upload
        // starts.
        if (requestCode == REQUEST_CODE_ALBUM_PHOTO && resultCode == RESULT_OK && data != null) {
            // Always the same cache file, so each new pick overwrites the last copy.
            File file = new File(getCacheDir(), "avatar.jpg");
            String path = null;
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream; a 20000-byte image goes over in chunks
                // of 8192, 8192 and 3616 bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                path = file.getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
            presenter.upload(path);
        }
    }

    @Override
    public void updateUserSuccess() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_list;
    }
}
