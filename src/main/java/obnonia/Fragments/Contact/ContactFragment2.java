/*
 * Collects first name, last name, email, phone and a message plus one picked audio file, and posts
 * them as a multipart request to the server's Join endpoint. onCreateView runs setFonts first,
 * because it binds every view and wires both buttons, and populateMain and setOrientationParams
 * then read those bound views. The file button asks for storage permission and opens the audio
 * picker; onActivityResult stores the chosen URI and path, which validateFields and uploadVolley
 * depend on. A progress dialog covers the upload, and the upload callbacks replace it with an
 * alert that onDestroy cancels if it is still showing.
 */
package obnonia.Fragments.Contact;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.tordavel.obnonia24.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import obnonia.API.APIClient;
import obnonia.API.requests.VolleyMultipartRequest;
import obnonia.Model.Constants;
import obnonia.Model.DataHelper;
import obnonia.Model.Endpoint;
import obnonia.Model.Utils;
import obnonia.Model.entities.MainContents;

public class ContactFragment2 extends Fragment{

    private View view;

    private TextView joinDescription;
    private TextView joinFirstNameDesc;
    private EditText joinFirstName;
    private TextView joinLastNameDesc;
    private EditText joinLastName;
    private TextView joinEmailDesc;
    private EditText joinEmail;
    private TextView joinPhoneDesc;
    private EditText joinPhone;
    private TextView joinMessageDesc;
    private EditText joinMessage;
    private TextView joinUploadTitle;
    private TextView joinUploadLimit;
    private Button joinSelectFile;

    private Button joinSubmit;

    private ProgressDialog progressDialog;
    private AlertDialog alert;
    /**
     * Created in startProgressDialog on the calling thread, and stopProgressDialog posts its
     * dismiss through it, so it stays null until the first submit.
     */
    private Handler guiThread;

    /**
     * Request code for the permission prompt in verifyStoragePermissions; the picker is started
     * with its own literal 1, which onActivityResult matches.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private RelativeLayout submitLayout;

    /**
     * Path resolved from the picked URI; uploadVolley takes the file name and the bytes from it,
     * while validateFields only checks mp3File.
     */
    private String mp3Path;
    private Uri mp3File = null;

    /**
     * Snapshot of the form taken on submit, after validation passes, and passed into uploadVolley.
     */
    private String firstname;
    private String lastname;
    private String email;
    private String phone;
    private String message;

    public ContactFragment2() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_contact_2, container, false);

        // setFonts must run first, since it finds every view field, and the next two calls read
        // joinDescription, submitLayout and joinSelectFile.
        setFonts();
        populateMain();
        setOrientationParams();

        return view;
    }

    @Override
    public void onDestroy() {
        // Cancelled here so that a dialog opened by a validation error or a late network callback
        // is not left showing after the fragment is destroyed.
        if (alert!=null) {
            if (alert.isShowing()) {
                alert.cancel();
            }
        }
        if (progressDialog!=null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Uses the same widths as setOrientationParams: portrait fills the screen width and
        // landscape uses 280 dp. An undefined orientation leaves both widths unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            submitLayout.getLayoutParams().width = screenWidth;
            joinSelectFile.getLayoutParams().width = screenWidth;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Converts 280 dp to pixels with rounding: at density 2.0, 280 * 2 + 0.5 = 560.5, and
            // the int cast truncates that to 560.
            int screenWidth = (int) (280 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            submitLayout.getLayoutParams().width = screenWidth;
            joinSelectFile.getLayoutParams().width = screenWidth;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the code the file picker is started with. A cancelled pick leaves any
        // earlier selection in place.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                mp3File = data.getData();
                // FilePath.getPath turns the picked content URI into the path string that the
                // upload later splits and reads.
                mp3Path = FilePath.getPath(getActivity().getApplicationContext(), mp3File);
                Log.d("MP3 file", mp3File.toString());
                Log.d("MP3 path", mp3Path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setOrientationParams() {
        // Runs once when the view is created. Any orientation other than portrait gets the
        // landscape width here, whereas onConfigurationChanged checks for both orientations
        // explicitly.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            submitLayout.getLayoutParams().width = screenWidth;
            joinSelectFile.getLayoutParams().width = screenWidth;
        } else {
            int screenWidth = (int) (280 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            submitLayout.getLayoutParams().width = screenWidth;
            joinSelectFile.getLayoutParams().width = screenWidth;
        }
    }

    private void setFonts() {

        Typeface hairlineFont    = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Hai.ttf");
        Typeface lightFont       = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Lig.ttf");
        Typeface normalFont      = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Reg.ttf");
        Typeface boldFont        = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Bol.ttf");

        // Each view field is bound in this method, not only styled, so every other method that
        // touches a view relies on this having run.
        joinDescription = view.findViewById(R.id.joinDescription);
        joinDescription.setTypeface(lightFont);

        joinFirstNameDesc = view.findViewById(R.id.joinFirstNameDesc);
        joinFirstNameDesc.setTypeface(lightFont);
        joinFirstName = view.findViewById(R.id.joinFirstName);
        joinFirstName.setTypeface(normalFont);

        joinLastNameDesc = view.findViewById(R.id.joinLastNameDesc);
        joinLastNameDesc.setTypeface(lightFont);
        joinLastName = view.findViewById(R.id.joinLastName);
        joinLastName.setTypeface(normalFont);

        joinEmailDesc = view.findViewById(R.id.joinEmailDesc);
        joinEmailDesc.setTypeface(lightFont);
        joinEmail = view.findViewById(R.id.joinEmail);
        joinEmail.setTypeface(normalFont);

        joinPhoneDesc = view.findViewById(R.id.joinPhoneDesc);
        joinPhoneDesc.setTypeface(lightFont);
        joinPhone = view.findViewById(R.id.joinPhone);
        joinPhone.setTypeface(normalFont);

        joinMessageDesc = view.findViewById(R.id.joinMessageDesc);
        joinMessageDesc.setTypeface(lightFont);
        joinMessage = view.findViewById(R.id.joinMessage);
        joinMessage.setTypeface(normalFont);

        joinUploadTitle = view.findViewById(R.id.joinUploadTitle);
        joinUploadTitle.setTypeface(lightFont);
        joinUploadLimit = view.findViewById(R.id.joinUploadLimit);
        joinUploadLimit.setTypeface(lightFont);

        joinSelectFile = view.findViewById(R.id.joinSelectFile);
        joinSelectFile.setTypeface(boldFont);
        joinSelectFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens right after the permission request, without waiting for the
                // user's answer.
                verifyStoragePermissions(getActivity());
                Intent pickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickerIntent , 1);
            }
        });

        joinSubmit = view.findViewById(R.id.joinSubmit);
        joinSubmit.setTypeface(boldFont);
        joinSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When validation fails, validateFields has already shown an alert, so nothing
                // more happens here.
                if (validateFields()) {
                    firstname = joinFirstName.getText().toString();
                    lastname  = joinLastName.getText().toString();
                    email     = joinEmail.getText().toString();
                    phone     = joinPhone.getText().toString();
                    message   = joinMessage.getText().toString();
                    // The progress dialog stays up until one of the callbacks in uploadVolley
                    // calls stopProgressDialog.
                    startProgressDialog("", getString(R.string.joinSubmitting));
                    uploadVolley(mp3Path, firstname, lastname, email, phone, message);
                }
            }
        });

        submitLayout = view.findViewById(R.id.joinSubmitLayout);

    }

    /**
     * Checks the five text fields first and the picked file second, so with an empty field and no
     * file the user sees only the missing-data message. A field holding only spaces counts as
     * filled, because the test is equality with "".
     */
    public Boolean validateFields() {
        String fname = joinFirstName.getText().toString();
        String lname = joinLastName.getText().toString();
        String emailv = joinEmail.getText().toString();
        String phonev = joinPhone.getText().toString();
        String messagev = joinMessage.getText().toString();

        if (!fname.equals("") && !lname.equals("") && !emailv.equals("") && !phonev.equals("") && !messagev.equals("")) {
            if (mp3File != null) {
                return true;
            } else {
                showAlertDialog("", getString(R.string.joinNoFileError));
                return false;
            }
        } else {
            showAlertDialog("", getString(R.string.contactErrorAddData));
            return false;
        }
    }

    private void populateMain() {
        // The description comes from the main content stored under the key "join" and is rendered
        // as HTML; when that content is missing, a fixed fallback line is shown.
        MainContents mainContent = DataHelper.getMainContent("join");
        String content = "";
        if (mainContent != null) {
            content = mainContent.getDesc();
            Log.d("Contact text:", content);
        } else {
            content = "No content available";
            Log.d("COntact text:", content);
        }
        joinDescription.setText(Html.fromHtml(content));
    }

    private void startProgressDialog(String title, String message) {
        // The Handler binds to the calling thread's looper, which is the main thread when this
        // runs from a click, so the dismiss posted later runs there too.
        guiThread = new Handler();
        // ProgressDialog.show creates and displays the dialog in one call, so the posted show
        // below only runs if the dialog is not showing after that.
        progressDialog = ProgressDialog.show(getContext(), title, message);
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                guiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.show();
                    }
                });
            }
        }
    }

    private void stopProgressDialog() {
        // Posts the dismiss rather than calling it directly; if the dialog is null or already
        // hidden, nothing happens.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                guiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }
        }
    }

    private void showAlertDialog(String title, String message) {
        // Not cancelable, so only the OK button closes it. Each call replaces the alert reference
        // that onDestroy cancels.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        alert = builder.create();
        alert.show();
    }

    public void uploadVolley(String selectedFilePath, final String first_name, final String last_name, final String email, final String phone, final String message) {
        // The file name is the last path segment, so "/storage/emulated/0/Music/song.mp3" gives
        // "song.mp3"; a path with no slash is used whole.
        String fileSplit[] = selectedFilePath.split("/");
        final String fileName = fileSplit[fileSplit.length-1];
        // Server base from Constants followed by the Join endpoint path.
        String url = Constants.getServer() + Endpoint.Join.getUrl();
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // Success needs a JSON body with a "message" key. A non-JSON body or a
                        // missing key shows the generic error even though the request itself
                        // succeeded. Nothing is shown once the screen has been left.
                        if (!isAdded()) return;
                        String resultResponse = new String(response.data);
                        try {
                            JSONObject result = new JSONObject(resultResponse);
                            String status = result.getString("message");
                            Log.i("Message", status);
                            stopProgressDialog();
                            showAlertDialog("", getString(R.string.joinSuccess));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            stopProgressDialog();
                            showAlertDialog(getString(R.string.error), getString(R.string.error_something_wrong));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // With no response, the error's exact class picks the text. With a
                        // response, the body must be JSON holding both "status" and "message", or
                        // the text stays "Unknown error".
                        NetworkResponse networkResponse = error.networkResponse;
                        String errorMessage = "Unknown error";
                        if (networkResponse == null) {
                            if (error.getClass().equals(TimeoutError.class)) {
                                errorMessage = "Request timeout";
                            } else if (error.getClass().equals(NoConnectionError.class)) {
                                errorMessage = "Failed to connect server";
                            }
                        } else {
                            String result = new String(networkResponse.data);
                            try {
                                JSONObject response = new JSONObject(result);
                                String status = response.getString("status");
                                String message = response.getString("message");

                                Log.e("Error Status", status);
                                Log.e("Error Message", message);

                                // Only these four codes get their own text: a 400 whose message is
                                // "Invalid email" shows "Invalid email Check your inputs", while
                                // any other code keeps "Unknown error".
                                if (networkResponse.statusCode == 404) {
                                    errorMessage = "Resource not found";
                                } else if (networkResponse.statusCode == 401) {
                                    errorMessage = message + " Please login again";
                                } else if (networkResponse.statusCode == 400) {
                                    errorMessage = message + " Check your inputs";
                                } else if (networkResponse.statusCode == 500) {
                                    errorMessage = message + " Something is getting wrong";
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.i("Error", errorMessage);
                        error.printStackTrace();
                        // Logging still runs after the fragment is detached, but the dialogs are
                        // touched only while it is added, because getString and getContext need an
                        // attached fragment.
                        if (!isAdded()) return;
                        stopProgressDialog();
                        showAlertDialog(getString(R.string.error), errorMessage);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Plain form fields of the multipart body, keyed by the server's field names.
                Map<String, String> params = new HashMap<>();
                params.put("first_name", first_name);
                params.put("last_name", last_name);
                params.put("email", email);
                params.put("phone", phone);
                params.put("message", message);
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // Sends the audio as a part named "file", holding the bytes Utils.getFileBytes
                // returns for the path, with a generic audio MIME type.
                params.put("file", new DataPart(fileName, Utils.getFileBytes(selectedFilePath), "audio/*"));
                return params;
            }
        };

        // APIClient sends the request with the fragment's context, and the results arrive in the
        // listeners above.
        new APIClient().performRequest(getContext(), multipartRequest);
    }

    /**
     * Checks only the write permission but requests both storage permissions together under
     * REQUEST_EXTERNAL_STORAGE; when write is already granted, nothing is asked.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
