/*
 * Shows the bundled photos as a grid of square thumbnails and lets the user open one, share it or
 * set it as wallpaper. onCreate sizes the thumbnails from the display and attaches
 * PhotoGridAdapter, whose holders start the detail screen on a tap and build a context menu on a
 * long press. onContextItemSelected acts on that menu: it shares a content URI built from the
 * asset path or, once storage permission is granted, calls setAsWallpaper. That method copies the
 * asset to the public Pictures folder through exportPhoto, resolves the copy to a MediaStore URI
 * and opens a "set as" chooser, and in some cases writes the asset straight to WallpaperManager
 * instead. selectedItemId carries the chosen photo across the permission request, and
 * wallpaperPending ties a direct wallpaper write to the toast shown by WallpaperReceiver.
 */
package com.mivorio.dev660614.app721481;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Gallery119150 extends MivorioActivity {

    /**
     * Static, so every instance shares it; within this class it is read just by showsAds.
     */
    private static MivorioActivity.AppSettings appSettings = new MivorioActivity.AppSettings();
    PhotoGridAdapter adapter;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * -1 means not read yet; onCreate fills it from ModeHelper the first time.
     */
    int mode = -1;
    /**
     * Set to 2 before a permission prompt; the rationale dialog passes it to requestPermissions,
     * and onRequestPermissionsResult handles code 2.
     */
    int permissionRequestCode;
    /**
     * Adapter position of the photo chosen for wallpaper, kept so onRequestPermissionsResult can
     * continue with it after the permission dialog returns.
     */
    private int selectedItemId;
    private int pendingIndex = -1;
    /**
     * Fixed when the activity is constructed; it gates both the wallpaper menu entry and
     * setAsWallpaper.
     */
    private boolean wallpaperSupported = !DeviceInfo.isNookDevice();
    private boolean shareEnabled = true;
    /**
     * Set when a direct WallpaperManager write starts and cleared when that write fails or the
     * receiver shows its toast, so the receiver toasts just for changes started here.
     */
    private boolean wallpaperPending = false;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();
    /**
     * Both are computed in onCreate before the adapter is attached; each ThumbnailHolder reads
     * thumbnailSize when it is created.
     */
    private int thumbnailSize = 0;
    private int columnCount = 0;
    /**
     * 1 selects a grid with spacing decoration; any other value selects a vertical list.
     */
    private int layoutType = 1;

    /**
     * Copies the photo at index from the assets into a subfolder of the public Pictures directory
     * and returns the file URI of the copy. For wallpaper the copy is named "wallpaper" plus the
     * asset's extension, with a counter added by uniqueFileUrl when that name is taken; otherwise
     * the asset's file name is the base name.
     */
    private Uri exportPhoto(int index, boolean forWallpaper) {
        String assetPath = getPhotoPath(index);
        Uri assetDef = null;
        if (assetPath != "") {
            assetDef = Uri.parse(assetPath);
            if (assetDef != null) {
                String name;
                String filename = assetDef.getLastPathSegment();
                // The extension keeps its dot: "cat.png" gives ".png".
                String ext = filename.substring(filename.lastIndexOf("."));
                if (!forWallpaper) {
                    if (filename == null || "".equals(filename)) {
                        name = "image";
                        ext = ".jpg";
                    } else {
                        name = filename;
                    }
                } else if (filename == null || "".equals(filename)) {
                    name = "wallpaper";
                    ext = ".jpg";
                } else {
                    ext = filename.substring(filename.lastIndexOf("."));
                    name = "wallpaper";
                }
                File pictureDir;
                // getExternalStoragePublicDirectory exists from API 8 on, so older releases build
                // the equivalent path by hand under the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    pictureDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Pikachu Wallpaper HD");
                } else {
                    pictureDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Pikachu Wallpaper HD");
                }
                if (!pictureDir.exists()) {
                    pictureDir.mkdirs();
                }
                String outputUrl = pictureDir.getAbsolutePath();
                if (outputUrl != null) {
                    // The result is a file URI string; parsing it and calling getPath below
                    // recovers the filesystem path for the File.
                    outputUrl = uniqueFileUrl(outputUrl, name, ext);
                }
                Uri newContentUri = null;
                File file = null;
                if (outputUrl != null) {
                    newContentUri = Uri.parse(outputUrl);
                    if (newContentUri != null) {
                        file = new File(newContentUri.getPath());
                    }
                }
                if (file != null) {
                    try {
                        copyAsset(getResources().getAssets().openFd(assetPath), file);
                        // Asks the media scanner to index the new file so it appears in galleries
                        // and in MediaStore; setAsWallpaper queries MediaStore for it next and
                        // inserts a row itself if none is found.
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", newContentUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial copy is removed, so it is neither indexed nor offered.
                        file.delete();
                    }
                }
                return newContentUri;
            }
        }
        return assetDef;
    }

    /**
     * Maps a grid position to its asset path through the photo_files array, while the grid's
     * thumbnails come from photo_index_files, so both arrays must list the photos in the same
     * order. An index past the array's end throws ArrayIndexOutOfBoundsException.
     */
    private String getPhotoPath(int index) {
        String[] photoPaths = getResources().getStringArray(R.array.Gallery119150_photo_files);
        if (photoPaths[index] != "") {
            return "Gallery119150/gallery_721481_660614_119150/" + photoPaths[index];
        }
        return "";
    }

    // Appends an increasing counter to the base name until no file with that name exists
    private static String uniqueFileUrl(String dir, String base, String extension) {
        String name = base + extension;
        // With base "wallpaper" and ".jpg", the names tried are wallpaper.jpg, then
        // wallpaper1.jpg, wallpaper2.jpg and so on until one is free.
        int availableSuffix = 0;
        File file = new File(dir, name);
        while (file.exists()) {
            availableSuffix++;
            name = base + availableSuffix + extension;
            file = new File(dir, name);
        }
        return "file://" + dir + File.separator + name;
    }

    /**
     * Streams the asset into dest in 8 KB chunks, replacing any existing content, and closes both
     * streams in the finally block. Read and write errors are logged and rethrown so exportPhoto
     * can delete the partial file.
     */
    private static void copyAsset(AssetFileDescriptor src, File dest) throws IOException {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            byte[] buf = new byte[8192];
            in = new BufferedInputStream(src.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(dest));
            while (true) {
                int bytesRead = in.read(buf);
                // read returns -1 at the end of the asset; any other count, even one below the
                // buffer size, is written as is.
                if (bytesRead == -1) {
                    break;
                }
                out.write(buf, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Hands the photo at index to a "set as" handler. The asset is exported, then its copy is
     * looked up in MediaStore by file path or inserted there, so the chooser gets a content URI.
     * When no activity accepts ATTACH_DATA and SetAsHelper has no fallback, or on releases before
     * API 9 without SetAsHelper support, the asset bytes go straight to WallpaperManager. The
     * caller must hold external storage write permission, which the export needs.
     */
    private void setAsWallpaper(int index) {
        Uri uri;
        if (this.wallpaperSupported) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || SetAsHelper.isSupported()) {
                if (this.wallpaperSupported) {
                    String path = getPhotoPath(index);
                    if (path != "") {
                        // wallpaperSupported is true on this path, so the copy is named as a
                        // wallpaper.
                        Uri wallpaperUri = exportPhoto(index, this.wallpaperSupported);
                        File fileToSet = new File(wallpaperUri.getPath());
                        String filePath = fileToSet.getAbsolutePath();
                        // Finds the MediaStore image row whose _data is the exported file's
                        // absolute path, such as one the scanner added after exportPhoto's
                        // broadcast.
                        String[] projection = new String[]{"_id"};
                        String selection = "_data=? ";
                        String[] selectionArgs = new String[]{filePath};
                        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                        Uri mediaUri = null;
                        // Without a row, one is inserted pointing at the file; if the file does
                        // not exist, uri stays null and no chooser is shown.
                        if (c == null || !c.moveToFirst()) {
                            if (fileToSet.exists()) {
                                ContentValues values = new ContentValues();
                                values.put("_data", filePath);
                                mediaUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                uri = mediaUri;
                            }
                            uri = mediaUri;
                        } else {
                            // With a row, the URI is the collection URI plus its _id, so an _id of
                            // 42 becomes the last segment "42".
                            mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(c.getInt(c.getColumnIndex("_id"))));
                            uri = mediaUri;
                        }
                        if (c != null) {
                            c.close();
                        }
                        if (uri != null) {
                            // ATTACH_DATA with an image type lets the user pick any installed app
                            // that accepts an image to attach; the type is also sent as a
                            // "mimeType" extra.
                            Intent setAsWallpaperIntent = new Intent("android.intent.action.ATTACH_DATA");
                            setAsWallpaperIntent.setDataAndType(uri, "image/*");
                            setAsWallpaperIntent.putExtra("mimeType", "image/*");
                            Intent chooser = Intent.createChooser(setAsWallpaperIntent, getString(R.string.set_as_chooser_title));
                            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            String analyticsLabel = getString(R.string.Gallery119150_activity_title);
                            try {
                                startActivity(chooser);
                            } catch (ActivityNotFoundException e) {
                                if (SetAsHelper.canHandleFallback()) {
                                    SetAsHelper.handleFallback(this);
                                } else {
                                    try {
                                        if (path != "") {
                                            try {
                                                // Set before setStream because the WALLPAPER_CHANGED
                                                // broadcast follows the write; cleared on failure so
                                                // no success toast appears.
                                                this.wallpaperPending = true;
                                                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                                                InputStream wallpaperStream = getResources().getAssets().open(path);
                                                try {
                                                    wallpaperManager.setStream(wallpaperStream);
                                                } finally {
                                                    // The asset stream is closed even when setStream
                                                    // throws.
                                                    wallpaperStream.close();
                                                }
                                                getString(R.string.Gallery119150_activity_title);
                                            } catch (IOException e2) {
                                                this.wallpaperPending = false;
                                                Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    } catch (NullPointerException e3) {
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (this.wallpaperSupported) {
                // Releases before API 9 without SetAsHelper support skip the chooser and write the
                // asset to WallpaperManager directly, with the same pending flag and failure
                // toast.
                String imagePath = getPhotoPath(index);
                if (imagePath != "") {
                    try {
                        this.wallpaperPending = true;
                        WallpaperManager wm = WallpaperManager.getInstance(this);
                        InputStream imageStream = getResources().getAssets().open(imagePath);
                        try {
                            wm.setStream(imageStream);
                        } finally {
                            imageStream.close();
                        }
                        String analyticsLabel2 = getString(R.string.Gallery119150_activity_title);
                    } catch (IOException e4) {
                        this.wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    protected final boolean usesNavigationDrawer() {
        return false;
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getScreenName() {
        return "Photo Index";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Gallery119150_activity_title);
    }

    @Override
    protected final boolean showsAds() {
        return appSettings.isAdEnabled(this, "none");
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.photo_index_main);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The item id carries the adapter position set in onCreateContextMenu, and the group id picks
     * the action: 1 sets wallpaper, 3 shares, 2 is accepted and does nothing. An id of -1, which
     * getAdapterPosition returns for a holder no longer bound, goes to the superclass instead.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean handled = true;
        int menuIndex = item.getItemId();
        if (menuIndex != -1) {
            switch (item.getGroupId()) {
                case 1:
                    if (this.wallpaperSupported) {
                        // Both are stored before any prompt because the permission result arrives
                        // later in onRequestPermissionsResult.
                        this.permissionRequestCode = 2;
                        this.selectedItemId = menuIndex;
                        // The export writes to external storage, so wallpaper waits for this
                        // permission.
                        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            // After an earlier denial the rationale dialog is shown first, and the
                            // request is made if the user taps OK.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            // Any other button dismisses without asking.
                                            case DialogInterface.BUTTON_POSITIVE:
                                                ActivityCompat.requestPermissions(Gallery119150.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, Gallery119150.this.permissionRequestCode);
                                                return;
                                            default:
                                                return;
                                        }
                                    }
                                };
                                new AlertDialog.Builder(this).setMessage(getString(R.string.file_save_permission_request))
                                        .setPositiveButton(android.R.string.ok, dialogClickListener)
                                        .setNegativeButton(android.R.string.cancel, dialogClickListener).create().show();
                                break;
                            }
                            // Uses the same code 2 as permissionRequestCode, so the result is
                            // handled the same way.
                            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                            break;
                        }
                        // Permission is already granted, so the wallpaper flow runs at once.
                        setAsWallpaper(this.selectedItemId);
                    }
                    break;
                case 2:
                    break;
                case 3:
                    if (this.shareEnabled) {
                        Intent sendIntent = null;
                        if (this.shareEnabled) {
                            // The stream URI names the FileAssetProvider authority followed by the
                            // asset path; that provider strips the leading slash to get the asset
                            // path back, and "image/jpeg" matches the type it reports.
                            sendIntent = new Intent("android.intent.action.SEND");
                            sendIntent.setType("image/jpeg");
                            String imagePath = getPhotoPath(menuIndex);
                            if (imagePath != "") {
                                sendIntent.putExtra("android.intent.extra.STREAM", Uri.parse("content://com.mivorio.dev660614.app721481.provider.FileAssetProvider/" + imagePath));
                                sendIntent = Intent.createChooser(sendIntent, getString(R.string.share_using));
                            } else {
                                sendIntent = null;
                            }
                        }
                        if (sendIntent != null) {
                            startActivity(sendIntent);
                            break;
                        }
                    }
                    break;
                default:
                    handled = super.onContextItemSelected(item);
                    break;
            }
        } else {
            handled = super.onContextItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before the layout is built, pairing with the unregister in
        // onDestroy.
        super.onCreate(savedInstanceState);
        IntentFilter wallpaperFilter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
        registerReceiver(this.wallpaperReceiver, wallpaperFilter);
        if (this.mode == -1) {
            this.mode = ModeHelper.getMode(this);
        }
        initActivity();
        this.recyclerView = findViewById(R.id.recycler);
        if (this.recyclerView != null) {
            Display display = ((WindowManager) getSystemService("window")).getDefaultDisplay();
            int w = display.getWidth();
            // Square thumbnails sized so that whole columns fill the screen width
            this.thumbnailSize = Math.min(w / 3, display.getHeight() / 3);
            // For a 1080 by 1920 portrait display the size is min(360, 640) = 360 and 1080 / 360
            // gives exactly 3 columns. In landscape, 1920 by 1080, the size is min(640, 360) =
            // 360; 1920 / 360 is 5 in integer division but 5.33 as a double, so a sixth column is
            // added.
            this.columnCount = w / this.thumbnailSize;
            if (this.columnCount < (double) w / this.thumbnailSize) {
                this.columnCount++;
            }
            // The size is recomputed from the final column count so the columns fill the width:
            // 1920 / 6 = 320 in the landscape example.
            this.thumbnailSize = w / this.columnCount;
            this.recyclerView.setHasFixedSize(true);
            // layoutType 1 gives a grid of columnCount columns; 0 and any other value give a
            // vertical list.
            if (this.layoutType != 0) {
                if (this.layoutType != 1) {
                    this.layoutManager = new LinearLayoutManager(this);
                } else {
                    this.layoutManager = new GridLayoutManager(this, this.columnCount);
                }
            } else {
                this.layoutManager = new LinearLayoutManager(this);
            }
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.adapter = new PhotoGridAdapter(this);
            if (this.layoutType == 1) {
                // Spacing is added in grid mode alone.
                this.recyclerView.addItemDecoration(new SpacingItemDecoration(this));
            }
            this.recyclerView.setAdapter(this.adapter);
        }
        ContentAds.attach(this, findViewById(R.id.contentAdLayout));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay matched.
        unregisterReceiver(this.wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // An empty result means the request was cancelled, and nothing happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Resumes with the photo saved in selectedItemId before the prompt.
                    setAsWallpaper(this.selectedItemId);
                    return;
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Supplies one thumbnail per entry in photo_index_files, loading each through
     * AdManager.loadImage; a cell's position is also the index passed to getPhotoPath, the detail
     * screen and the context menu.
     */
    public final class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.ThumbnailHolder> {
        private AdManager adManager = null;
        private Context context;
        private final LayoutInflater inflater;
        int photoFilesId = R.array.Gallery119150_photo_index_files;
        Resources resources = Gallery119150.this.getResources();
        /**
         * These initializers read the outer activity's resources, so the adapter can be built only
         * once the activity has them, as in onCreate.
         */
        String[] photoFiles = this.resources.getStringArray(this.photoFilesId);

        public PhotoGridAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.adManager = AdManager.getInstance(context);
        }

        @Override
        public final int getItemCount() {
            return this.photoFiles.length;
        }

        @Override
        public final void onBindViewHolder(ThumbnailHolder thumbnailHolder, int position) {
            // The view is tagged with the path before loading; an image returned at once is shown
            // and the tag cleared, otherwise the callback, given the view and path, is left to
            // fill it in.
            if (thumbnailHolder != null && thumbnailHolder.thumbnail != null) {
                String filePath = "Gallery119150/gallery_721481_660614_119150/" + this.photoFiles[position];
                ImageViewLoadCallback callback = new ImageViewLoadCallback(thumbnailHolder.thumbnail, filePath);
                thumbnailHolder.thumbnail.setTag(filePath);
                BitmapDrawable image = this.adManager.loadImage(filePath, callback);
                if (image != null) {
                    thumbnailHolder.thumbnail.setImageDrawable(image);
                    thumbnailHolder.thumbnail.setTag(null);
                }
            }
        }

        @Override
        public final ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThumbnailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false));
        }

        /**
         * Holds one cell's thumbnail and acts as that cell's click and context-menu listener.
         */
        public final class ThumbnailHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null;

            public ThumbnailHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                // The context menu is hooked up when at least one of its two actions is enabled;
                // otherwise a long press shows no menu.
                if (Gallery119150.this.wallpaperSupported || Gallery119150.this.shareEnabled) {
                    itemView.setOnCreateContextMenuListener(this);
                }
                this.thumbnail = itemView.findViewById(R.id.thumbnail);
                if (this.thumbnail != null) {
                    // Every thumbnail is a square of thumbnailSize as computed in onCreate.
                    this.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(Gallery119150.this.thumbnailSize, Gallery119150.this.thumbnailSize));
                }
            }

            @Override
            public final void onClick(View v) {
                // Starts the detail activity, resolved by class name, with the tapped position as
                // "index_position"; if the class cannot be found the tap does nothing.
                int position = getAdapterPosition();
                try {
                    Class contentClass = Class.forName("com.mivorio.dev660614.app721481.Gallery119150_Content");
                    Intent intent = new Intent(Gallery119150.this, contentClass);
                    // An existing detail screen above this one is reused rather than stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("index_position", position);
                    ActivityStarter.start(Gallery119150.this, intent);
                } catch (ClassNotFoundException e) {
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // The position becomes the item id, and groups 1 and 3 match the cases handled in
                // onContextItemSelected.
                int position = getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if (Gallery119150.this.wallpaperSupported) {
                    menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
                }
                if (Gallery119150.this.shareEnabled) {
                    menu.add(3, position, 0, R.string.photo_context_menu_share);
                }
            }
        }
    }

    /**
     * Runs on every WALLPAPER_CHANGED broadcast while registered, including changes made by other
     * apps; it toasts when wallpaperPending is set and then clears it, so one direct write gives
     * at most one toast.
     */
    private final class WallpaperReceiver extends BroadcastReceiver {
        private WallpaperReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Gallery119150.this.wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                Gallery119150.this.wallpaperPending = false;
            }
        }
    }
}
