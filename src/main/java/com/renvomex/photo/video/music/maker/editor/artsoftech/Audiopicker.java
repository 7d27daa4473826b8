/*
 * Lets the user choose a soundtrack and returns it to the calling activity as a "musicuri" Uri
 * plus a "path" string. When a connection exists, the track list is fetched with Volley, and
 * DownloadAudioTask saves a chosen track into tempFolderPath before finishing. Picking from device
 * storage instead goes through ACTION_GET_CONTENT and onActivityResult, which copies the content
 * into tempAudioFile. AudioAdapter, previewTimer, onPause and onDestroy share the one MediaPlayer
 * in mediaPlayer, and DownloadAudioTask stores its dialog in progressDialog for the timer and its
 * own completion step. onCreate must set tempAudioFile and tempFolderPath before anything reads
 * them.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.AudioDownloadResponseListener;
import app.editor.ui.AudioItem;
import app.editor.ui.AudioPlayClickListener;
import app.editor.ui.AudioRequest;
import app.editor.ui.AudioSelectClickListener;
import app.editor.ui.AudiopickerAdCallback;
import app.editor.ui.AudiopickerErrorListener;
import app.editor.ui.SavedItem;
import app.editor.ui.StickerAssets;
import app.share.progress.ProgressDialogBuilder;

import c.c.b.b.a.e_2;
import c.c.b.b.a.f_2;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class Audiopicker extends AppCompatActivity
{
    public Toolbar toolbar;

    public RecyclerView audioRecyclerView;
    /**
     * Files found in tempFolderPath by loadAudioFiles, each with its name before the first dot as
     * label and its absolute path as value; rebuilt on every call.
     */
    public ArrayList<SavedItem> audioFiles = new ArrayList<>();
    /**
     * Rows shown by AudioAdapter; getItemCount and onBindViewHolder read this list, not
     * audioFiles.
     */
    public ArrayList<AudioItem> audioItems = new ArrayList<>();
    /**
     * Labels from loadAudioFiles; unlike audioFiles this list is never recreated, so each call
     * appends to it.
     */
    public ArrayList<String> audioFileNames = new ArrayList<>();
    public String tempFolderPath;
    public File[] audioFileArray;

    public CardView pickFromStorageCard;

    /**
     * Request code for the storage picker; onActivityResult acts only on results carrying this
     * value.
     */
    public int requestCode = 100;

    /**
     * Destination of every storage pick, inside the same .TempFolder that tempFolderPath names.
     */
    public File tempAudioFile;

    public MediaPlayer mediaPlayer;

    /**
     * Built in onCreate; each tick reads mediaPlayer and progressDialog.
     */
    public CountDownTimer previewTimer;

    /**
     * Set by DownloadAudioTask.onPreExecute; read by previewTimer and by onPostExecute.
     */
    public ProgressDialogBuilder progressDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other code or a cancelled pick leaves the activity open with no result set.
        if(requestCode==this.requestCode&&resultCode==RESULT_OK)
        {
            if(data!=null)
            {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try
                {
                    // The picked content is copied so the caller gets a real file path. Each pick
                    // overwrites the previous TempAudio.mp3. Before any download, the folder is made
                    // here.
                    inputStream = this.getContentResolver().openInputStream(data.getData());
                    tempAudioFile.getParentFile().mkdirs();
                    fileOutputStream =new FileOutputStream(tempAudioFile);
                    if (inputStream != null)
                    {
                        // Copies in 1 KB chunks. A 2500-byte track takes reads of 1024, 1024 and
                        // 452 bytes before read returns -1.
                        byte[] buffer = new byte[1024];
                        while (true)
                        {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    }
                    fileOutputStream.close();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    // Uses the same keys as DownloadAudioTask.onPostExecute, so the caller reads
                    // either result the same way. Here musicuri is the original content Uri, while
                    // path points at the copy.
                    Intent intent = new Intent();
                    intent.putExtra("musicuri", data.getData());
                    intent.putExtra("path", tempAudioFile.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                catch(IOException ioe){
                    // The streams are closed and the activity stays open with no result.
                    ioe.printStackTrace();
                    try
                    {
                        if (fileOutputStream != null) fileOutputStream.close();
                        if (inputStream != null) inputStream.close();
                    }
                    catch (IOException ignored) {
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audiopicker);

        LinearLayout bannerAdLayout = (LinearLayout) findViewById(R.id.banner_layout);
        TextView loadingText = (TextView)findViewById(R.id.banner_text);
        // BANNER
        AdView mAdView = new AdView(this);
        // The banner is built in code and added to banner_layout rather than taken from the layout
        // file.
        mAdView.setAdUnitId(getString(R.string.admob_banner_unit_id));
        bannerAdLayout.addView(mAdView);

        e_2.a_2 requestBuilder = new e_2.a_2();
        final e_2 adRequest = new e_2(requestBuilder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The ad width is the screen width in dp: 1080 pixels at density 3.0 gives 360.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        mAdView.setAdSize(f_2.b(this, (int)(widthPixels / density)));

        // The request is made before the network check below, which only hides the container when
        // offline.
        mAdView.a(adRequest);
        mAdView.setAdListener(new AudiopickerAdCallback(this,loadingText));

        if (!StickerAssets.isNetworkAvailable(this))
            bannerAdLayout.setVisibility(View.GONE);

        // Toolbar
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Audio");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        // Runs 10000 ms in 1000 ms steps, so onTick fires about ten times; onFinish does nothing.
        previewTimer = new CountDownTimer(10000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // The dialog is dismissed only while it is still showing, so ticks after that
                    // change nothing.
                    Dialog dialog = Audiopicker.this.progressDialog.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        Audiopicker.this.progressDialog.dismiss();
                    }
                }
            }

            public void onFinish() {
            }
        };
        // This folder under external storage is the one MainActivity creates after its permission
        // request.
        tempAudioFile =new File(Environment.getExternalStorageDirectory()+"/Photo Video Maker-Sample/.TempFolder", "TempAudio.mp3");

        audioRecyclerView = findViewById(R.id.audio_recyclerview);
        audioRecyclerView.setLayoutManager(new GridLayoutManager(this,1));

        // Must be set before loadAudioFiles below, which lists this folder.
        tempFolderPath =Environment.getExternalStorageDirectory()+"/Photo Video Maker-Sample/.TempFolder";

        loadAudioFiles();

        if (StickerAssets.isNetworkAvailable(this))
        {
            // A spinner shown while the track list loads; it is handed to the response listener.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Please hold on...");
            progressDialog.show();

            // Build the request queue and (re)start its dispatchers
            BasicNetwork network = new BasicNetwork(new HurlStack());
            // Responses are cached on disk in the volley folder inside the app's cache directory.
            File file = new File(getCacheDir(), "volley");
            RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(file), network);
            requestQueue.start();

            // Method 0 is Volley's GET; the URL comes from the resourcelink string resource.
            AudioRequest stringRequest = new AudioRequest(this,0, getString(R.string.resourcelink),new AudioDownloadResponseListener(this,progressDialog), new AudiopickerErrorListener(this));

            requestQueue.add(stringRequest);
        }

        pickFromStorageCard = (CardView) findViewById(R.id.pick_from_storage);

        pickFromStorageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent();
                intent.setType("audio/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * Binds audioItems rows to audio_item views and hands each row's clicks to
     * AudioPlayClickListener and AudioSelectClickListener with the adapter and position.
     * selectedPosition decides which row shows the pause icon and the use-music button.
     */
    public class AudioAdapter extends RecyclerView.Adapter
    {
        public final Audiopicker audiopicker = Audiopicker.this;

        /**
         * -1 means "nothing selected".
         */
        public int selectedPosition=-1;

        public AudioAdapter()
        {
            // Creating an adapter replaces the activity's shared player, which onPause and the
            // preview timer also use; the one it replaces is released.
            if(mediaPlayer!=null)
                mediaPlayer.release();
            mediaPlayer =new MediaPlayer();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
            View view=layoutInflater.inflate(R.layout.audio_item,parent,false);
            return new AudioViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            AudioViewHolder audioViewHolder=(AudioViewHolder)holder;

            AudioItem audioItem=audioItems.get(position);
            audioViewHolder.fileNameView.setText(audioItem.title);

            // The listeners get the adapter itself, through which selectedPosition and the
            // audiopicker field are reachable.
            audioViewHolder.useAudioLayout.setOnClickListener(new AudioPlayClickListener(this,position));

            audioViewHolder.useMusicButton.setOnClickListener(new AudioSelectClickListener(this,position));

            // Both branches set the icon and the button, because a recycled holder keeps the state
            // of the row it showed before. With selectedPosition 2, only row 2 shows pause and the
            // button.
            if(selectedPosition==position)
            {
                audioViewHolder.playPauseButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
                audioViewHolder.useMusicButton.setVisibility(View.VISIBLE);
            }
            else
            {
                audioViewHolder.playPauseButton.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
                audioViewHolder.useMusicButton.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount()
        {
            // Counts audioItems, so no rows appear until that list has entries.
            return audioItems.size();
        }

        /**
         * Keeps the four views of one audio_item row so binding skips repeated lookups.
         */
        public class AudioViewHolder extends RecyclerView.ViewHolder
        {
            public ImageView playPauseButton;
            public TextView fileNameView;
            public RelativeLayout useAudioLayout;
            public CardView useMusicButton;

            public AudioViewHolder(View itemView)
            {
                super(itemView);
                playPauseButton=itemView.findViewById(R.id.play_pause);
                fileNameView=itemView.findViewById(R.id.file_name);
                useAudioLayout=(RelativeLayout)itemView.findViewById(R.id.use_audio);
                useMusicButton=(CardView)itemView.findViewById(R.id.use_music);
            }
        }
   }

    /**
     * Lists tempFolderPath and rebuilds audioFiles from it; if the path is not a directory,
     * audioFiles stays empty. Each label is the name up to its first dot, so Song.v2.mp3 gives
     * Song.
     */
    public void loadAudioFiles()
    {
        audioFiles=new ArrayList<>();

        File audioFolder =new File(tempFolderPath);

        if(audioFolder.isDirectory())
        {
            audioFileArray = audioFolder.listFiles();

            for(File file:audioFileArray)
            {
                SavedItem savedItem=new SavedItem();
                savedItem.label=file.getName().substring(0,file.getName().indexOf("."));
                audioFileNames.add(savedItem.label);
                savedItem.value=file.getAbsolutePath();
                audioFiles.add(savedItem);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // The toolbar's up arrow acts as the back button.
        if(item.getItemId()==android.R.id.home)
        {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stops playback but keeps the player; a stopped MediaPlayer must be prepared again before
        // it can play.
        if(mediaPlayer!=null&&mediaPlayer.isPlaying())
            mediaPlayer.stop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cleared too, so a late preview tick finds no player.
        if(mediaPlayer!=null)
        {
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }

    /**
     * Downloads url into tempFolderPath as fileName plus ".mp3", returns it to the caller, and
     * finishes; a failed download returns nothing.
     */
    public class DownloadAudioTask extends AsyncTask
    {
        /**
         * Name without extension; doInBackground appends .mp3.
         */
        public String fileName;
        public String url;

        public DownloadAudioTask(String fileName,String url)
        {
            this.fileName=fileName;
            this.url=url;

        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();

            ProgressDialogBuilder progressDialogBuilder = new ProgressDialogBuilder(Audiopicker.this);
            progressDialogBuilder.setStyle(ProgressDialogBuilder.ProgressStyle.SPIN_DETERMINATE);
            progressDialogBuilder.setMessage("Downloading audio...");
            // Not cancelable, so the user can't close it while the download runs.
            progressDialogBuilder.dialog.setCancelable(false);
            progressDialogBuilder.setProgress(0.5f);
            progressDialogBuilder.show();
            // Stored on the activity so previewTimer and onPostExecute can dismiss it.
            progressDialog = progressDialogBuilder;
        }

        @Override
        public Object doInBackground(Object[] params)
        {
            int count;
            File directory =new File(tempFolderPath);
            // Creates the folder in case neither a storage pick nor MainActivity's permission
            // result has made it yet.
            directory.mkdirs();
            // A file with the same name is overwritten by the FileOutputStream below.
            File music = new File(directory,fileName+".mp3");
            InputStream input = null;
            OutputStream output = null;
            try
            {
                URL url = new URL(this.url);
                URLConnection connection = url.openConnection();
                // This connection supplies only the reported length; the bytes are read through a
                // separate url.openStream().
                connection.connect();
                // getting file length
                int lengthOfFile = connection.getContentLength();
                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream());
                // Output stream to write file
                output = new FileOutputStream(music.getAbsolutePath());

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1)
                {
                    // total is a long, so total*100 cannot overflow on large files. 3072 of 10240
                    // bytes publishes "30".
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress(new String[]{""+(int)((total*100)/lengthOfFile)});

                    // writing data to file
                    output.write(data, 0, count);
                }
                output.flush();
                // closing streams
                output.close();
                input.close();
            }
            catch (Exception e)
            {
                // A failed download leaves no partial file and returns no path.
                try
                {
                    if (output != null) output.close();
                    if (input != null) input.close();
                }
                catch (IOException ignored) {
                }
                // Only a file that this download opened is partial; an older one stays.
                if (output != null)
                    music.delete();
                return null;
            }

            // Reached only when every stream step succeeded; onPostExecute receives this path.
            return music.getAbsolutePath();
        }

        @Override
        public void onProgressUpdate(Object[] progress)
        {
            // Hands the percentage strings to the base method only.
            super.onProgressUpdate((String[])progress);
        }

        @Override
        public void onPostExecute(Object filePath)
        {
            progressDialog.dismiss();
            // Nothing was downloaded, so the picker stays open.
            if (filePath == null)
                return;
            Uri musicUri;
            // API 23 and up gets a content Uri from the FileProvider whose authority is the
            // package name plus .fileprovider; older versions get a file Uri.
            if (Build.VERSION.SDK_INT > 22)
                musicUri= FileProvider.getUriForFile(getApplicationContext(), getPackageName()+".fileprovider", new File((String)filePath));
            else
                musicUri = Uri.fromFile(new File((String)filePath));
            // Refreshes audioFiles so it includes the new file before the activity finishes.
            loadAudioFiles();
            Intent intent=new Intent();
            intent.putExtra("musicuri",musicUri);
            intent.putExtra("path",(String)filePath);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
