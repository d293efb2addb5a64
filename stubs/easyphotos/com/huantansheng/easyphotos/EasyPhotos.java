// Stand-in for EasyPhotos (com.huantansheng.easyphotos is not served by Maven Central): the members the
// host calls. The album is the system's picker (the camera, the system's camera) opened from a
// headless fragment; each picked item is copied into the cache folder and handed back as a Photo.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class EasyPhotos {
    private EasyPhotos() {
    }

    /**
     * The isShowCamera, isOriginal and engine arguments are ignored here, and the system picker
     * opens instead. EasyPhotos shows its own album, which can offer a camera entry and an
     * original-size toggle and loads thumbnails through the given engine.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean isOriginal, ImageEngine engine) {
        return new AlbumBuilder(((FragmentActivity) activity).getSupportFragmentManager(), false);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean isOriginal, ImageEngine engine) {
        return new AlbumBuilder(fragment.getChildFragmentManager(), false);
    }

    /**
     * The useSystemCamera argument is ignored: this stub always opens the system camera's capture
     * intent.
     */
    public static AlbumBuilder createCamera(Fragment fragment, boolean useSystemCamera) {
        return new AlbumBuilder(fragment.getChildFragmentManager(), true);
    }

    public static final class AlbumBuilder {
        private final FragmentManager fragmentManager;
        private final boolean camera;
        private String authority;
        private int count = 1;
        private boolean video;

        AlbumBuilder(FragmentManager fragmentManager, boolean camera) {
            this.fragmentManager = fragmentManager;
            this.camera = camera;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public AlbumBuilder setVideo(boolean video) {
            this.video = video;
            return this;
        }

        /** Pictures and videos together, up to videoCount + pictureCount items. */
        public AlbumBuilder complexSelector(boolean singleType, int videoCount, int pictureCount) {
            this.video = videoCount > 0;
            this.count = videoCount + pictureCount;
            return this;
        }

        /** The system picker has no puzzle menu. */
        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        /** The system picker has no clean menu. */
        public AlbumBuilder setCleanMenu(boolean show) {
            return this;
        }

        /** The system picker does not filter videos by length. */
        public AlbumBuilder setVideoMaxSecond(int seconds) {
            return this;
        }

        public void start(SelectCallback callback) {
            PickFragment fragment = new PickFragment();
            fragment.builder = this;
            fragment.callback = callback;
            // This adds a headless fragment that starts the system picker or camera. EasyPhotos
            // opens its own album screen instead.
            fragmentManager.beginTransaction().add(fragment, "EasyPhotos").commitNow();
        }
    }

    public static class PickFragment extends Fragment {
        private static final int REQUEST = 101;
        AlbumBuilder builder;
        SelectCallback callback;
        private File cameraFile;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            Intent intent;
            if (builder.camera) {
                cameraFile = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(requireContext(), builder.authority, cameraFile));
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType(builder.video ? "*/*" : "image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, builder.count > 1);
                if (builder.video) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                }
            }
            startActivityForResult(intent, REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) {
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK) {
                if (builder.camera) {
                    if (cameraFile.length() > 0) {
                        photos.add(new Photo(cameraFile.getName(), Uri.fromFile(cameraFile), cameraFile.getPath(), "image/jpeg", cameraFile.length()));
                    }
                } else if (data != null) {
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount() && photos.size() < builder.count; i++) {
                            add(photos, data.getClipData().getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        add(photos, data.getData());
                    }
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (photos.isEmpty()) {
                callback.onCancel();
            } else {
                // isOriginal is always false here. EasyPhotos reports whether the user chose
                // original-size pictures.
                callback.onResult(photos, false);
            }
        }

        private void add(ArrayList<Photo> photos, Uri uri) {
            ContentResolver resolver = requireContext().getContentResolver();
            String name = "picked_" + System.currentTimeMillis();
            try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) {
                    name = c.getString(0);
                }
            } catch (RuntimeException ignored) {
                // the provider has no display name: the made-up one stays
            }
            String type = resolver.getType(uri);
            File file = new File(requireContext().getCacheDir(), name);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return;
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                android.util.Log.w("EasyPhotos", "picked item not read: " + uri, e);
                return;
            }
            photos.add(new Photo(name, uri, file.getPath(), type != null ? type : "image/*", file.length()));
        }
    }
}
