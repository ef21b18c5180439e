/*
 * Shows contact details for the screen named by the "type" argument and offers four actions: save
 * a prefilled entry to the device address book, open the dialer, open an email app, or send a
 * message through an in-app form. onCreateView reads the argument, then setFonts looks up every
 * view and wires the click listeners, then populateMain fills the texts from DataHelper, then
 * setOrientationParams sizes the send area. Those later steps write into views that setFonts
 * assigns, so that order must hold. Sending runs validateFields, builds a parameter map, then
 * postToAPI, which shows a progress dialog while a Volley request runs; the response callbacks
 * replace it with a result alert. onDestroy cancels any dialog still on screen.
 */
package obnonia.Fragments.Contact;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tordavel.obnonia24.R;

import java.util.HashMap;
import java.util.Map;

import obnonia.API.APIClient;
import obnonia.API.requests.PostJsonRequest;
import obnonia.Model.Constants;
import obnonia.Model.DataHelper;
import obnonia.Model.Endpoint;
import obnonia.Model.entities.ContactInfo;
import obnonia.Model.entities.MainContents;

public class ContactFragment1 extends Fragment {

    private View view;
    private RelativeLayout btnContact;
    private TextView txtScanMe, txtScanMeInfo, txtBtnContact,
            contactDescription,
            contactMobileTitle, contactObnoniaMobile,
            contactEmailTitle, contactObnoniaEmail,
            contactMessageDirectly, contactNameDesc, contactEmailDesc,
            contactConfirmEmailDesc, contactMessageDesc;

    private ImageView contactObnoniaMobileIcon, contactObnoniaEmailIcon;
    private EditText contactName, contactEmail, contactConfirmEmail, contactMessage;
    private Button contactSend;
    /**
     * Assigned only at the end of setFonts and stays null until then; setOrientationParams and
     * onConfigurationChanged change its width.
     */
    private RelativeLayout sendLayout;
    /**
     * Comes from the fragment arguments. The value "contact" makes populateMain show the contact
     * description and any other value the main content. It is also sent as the "type" form
     * parameter.
     */
    private String type;
    /**
     * Holds only the most recently built alert, because each showAlertDialog call replaces it;
     * onDestroy can cancel only this one.
     */
    private AlertDialog alert;
    private ProgressDialog progressDialog;
    /**
     * Created in startProgressDialog on the calling thread's looper; stopProgressDialog posts the
     * dismissal through it, so it must exist before any stop.
     */
    private Handler guiThread;
    /**
     * Set by populateMain from the first stored contact record and read later by openContactForm
     * when the save-contact button is tapped.
     */
    ContactInfo info;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_contact_1, container, false);

        btnContact = view.findViewById(R.id.btnContact);
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContactForm();
            }
        });

        // Throws if the fragment was created without arguments, so whoever creates it must pass a
        // "type" string.
        type = getArguments().getString("type");
        Log.d("TYPE IN CONTACT1", type);
        // Must run before populateMain and setOrientationParams, which use the views found here.
        setFonts();
        populateMain(type);

        setOrientationParams();
        return view;
    }

    private void openContactForm(){
        // Opens the system insert-contact screen prefilled from info; nothing is saved until the
        // user confirms there.
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

        // Reads the field info, which populateMain assigns.
        intent.putExtra(ContactsContract.Intents.Insert.NAME, info.getFirstname()+" "+info.getLastname());
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, info.getPhonenumber());
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, info.getEmail());
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, info.getCompany());
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, "Website");
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, info.getWebsite());

        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Open dialogs are cancelled before super.onDestroy so none stays attached to a window
        // this fragment no longer owns.
        if (alert != null) {
            if (alert.isShowing()) {
                alert.cancel();
            }
        }

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
        super.onDestroy();
    }

    private void setOrientationParams(){
        // Every orientation other than portrait, undefined included, takes the fixed-width branch.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            // Portrait gives the send area the full display width in pixels.
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            sendLayout.getLayoutParams().width = screenWidth;
        }else{
            final float scale = getContext().getResources().getDisplayMetrics().density;
            // Converts 280 dp to pixels, and the added 0.5 rounds before the int cast truncates,
            // e.g. density 1.33 gives 372.4 + 0.5 = 372.9, so 372 pixels.
            int pixels = (int) (280 * scale + 0.5f);

            sendLayout.getLayoutParams().width = pixels;
        }
    }

    private void setFonts() {
        // Four faces are loaded from asset files on every call, and each view found below gets one
        // of them.
        Typeface hairline = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Hai.ttf");
        Typeface light = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Lig.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Reg.ttf");
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Bol.ttf");

        contactDescription = view.findViewById(R.id.contactDescription);
        contactDescription.setTypeface(light);

        txtScanMe = view.findViewById(R.id.scanme);
        txtScanMe.setTypeface(bold);

        txtScanMeInfo = view.findViewById(R.id.scaninfo);
        txtScanMeInfo.setTypeface(regular);

        txtBtnContact = view.findViewById(R.id.txtBtnContact);
        txtBtnContact.setTypeface(regular);

        contactMobileTitle = view.findViewById(R.id.contactMobileTitle);
        contactMobileTitle.setTypeface(light);

        contactObnoniaMobile = view.findViewById(R.id.contactObnoniaMobile);
        contactObnoniaMobile.setTypeface(light);
        contactObnoniaMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number dialed is fixed here and does not follow the phone text populateMain
                // may put in contactObnoniaMobile. ACTION_DIAL only opens the dialer, and the catch
                // handles devices with no app for it.
                Uri phoneUri = Uri.parse("tel:5550100123");
                try {
                    Intent i = new Intent(Intent.ACTION_DIAL, phoneUri);
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "There is no calling application installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        contactObnoniaMobileIcon = view.findViewById(R.id.contactMobileIcon);
        // The phone icon repeats the dial action of the phone text, so a change to one listener
        // should be copied to the other.
        contactObnoniaMobileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri phoneUri = Uri.parse("tel:5550100123");
                try {
                    Intent i = new Intent(Intent.ACTION_DIAL, phoneUri);
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "There is no calling application installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        contactEmailTitle = view.findViewById(R.id.contactEmailTitle);
        contactEmailTitle.setTypeface(light);

        contactObnoniaEmail = view.findViewById(R.id.contactObnoniaEmail);
        contactObnoniaEmail.setTypeface(light);
        contactObnoniaEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mailto URI with ACTION_SENDTO offers only apps that handle email, and the
                // chooser titles the picker with the contactSendEmail string.
                Uri uri = Uri.parse("mailto:info@choir.example");

                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(uri);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.contactSendEmail)));
            }
        });

        contactObnoniaEmailIcon = view.findViewById(R.id.contactEmailIcon);
        // The email icon repeats the action of the email text beside it.
        contactObnoniaEmailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("mailto:info@choir.example");

                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(uri);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.contactSendEmail)));
            }
        });

        contactMessageDirectly = view.findViewById(R.id.contactMessageDirectly);
        contactMessageDirectly.setTypeface(light);

        contactNameDesc = view.findViewById(R.id.contactNameDesc);
        contactNameDesc.setTypeface(light);
        contactName = view.findViewById(R.id.contactName);
        contactName.setTypeface(regular);

        contactEmailDesc = view.findViewById(R.id.contactEmailDesc);
        contactEmailDesc.setTypeface(light);
        contactEmail = view.findViewById(R.id.contactEmail);
        contactEmail.setTypeface(regular);

        contactConfirmEmailDesc = view.findViewById(R.id.contactConfirmEmailDesc);
        contactConfirmEmailDesc.setTypeface(light);
        contactConfirmEmail = view.findViewById(R.id.contactConfirmEmail);
        contactConfirmEmail.setTypeface(regular);

        contactMessageDesc = view.findViewById(R.id.contactMessageDesc);
        contactMessageDesc.setTypeface(light);
        contactMessage = view.findViewById(R.id.contactMessage);
        contactMessage.setTypeface(regular);

        contactSend = view.findViewById(R.id.contactSend);
        contactSend.setTypeface(bold);
        contactSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On failure validateFields has already shown an alert, so nothing is sent. The
                // confirmation field is checked there but is not part of the request.
                if (validateFields()) {
                    String name = contactName.getText().toString();
                    String email = contactEmail.getText().toString();
                    String message = contactMessage.getText().toString();
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("name", name);
                    params.put("email", email);
                    params.put("message", message);
                    params.put("type", type);

                    // The full address is the server base followed by the contacts endpoint path.
                    String url = Constants.getServer() + Endpoint.Contacts.getUrl();

                    postToAPI(url, params);
                }
            }
        });

        // Looked up last, so it is null for any code above that might run inside this method.
        sendLayout  = view.findViewById(R.id.contactSendLayout);
    }

    /**
     * Android calls this only when the hosting activity handles configuration changes itself
     * instead of being recreated. Unlike setOrientationParams, an orientation that is neither
     * portrait nor landscape leaves the width as it was.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

            sendLayout.getLayoutParams().width = screenWidth;

        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            final float scale = getContext().getResources().getDisplayMetrics().density;
            int pixels = (int) (280 * scale + 0.5f);

            sendLayout.getLayoutParams().width = pixels;

        }

        // The width is set before the superclass call, matching the order the layout parameters
        // are read on the next layout pass.
        super.onConfigurationChanged(newConfig);
    }

    public Boolean validateFields() {
        String name = contactName.getText().toString();
        String email = contactEmail.getText().toString();
        String confirmEmail = contactConfirmEmail.getText().toString();
        String message = contactMessage.getText().toString();

        if (name.equals("") || email.equals("") || confirmEmail.equals("") || message.equals("")) {
            showAlertDialog("", getString(R.string.contactErrorAddData));
            return false;
        }

        if (email.equals(confirmEmail)) {
            return true;
        }
        showAlertDialog("", getString(R.string.contactErrorEmailMatch));
        return false;

    }

    /**
     * Starts from a placeholder description and empty email and phone. A value left empty keeps
     * the text the layout already shows.
     */
    private void populateMain(String type){
        String desc = "No content available";
        String email = "";
        String phoneNumber = "";

        if(type.equals("contact")){
            // Both branches take the first stored contact record, which supplies the email and
            // phone shown on screen and, through info, the data for the address-book entry.
            info = DataHelper.getContactInfo().get(0);
            if(info != null){
                desc = info.getDescription();
                email = info.getEmail();
                phoneNumber = info.getPhone();
            }
            if (!email.equals("")) contactObnoniaEmail.setText(email);
            if (!phoneNumber.equals("")) contactObnoniaMobile.setText(phoneNumber);

            // The description is rendered as HTML, so markup in the stored text shows as
            // formatting.
            contactDescription.setText(Html.fromHtml(desc));

        }else {
            // Any type other than "contact" takes its description from the main content stored
            // under the key "book_obnonia".
            MainContents item = DataHelper.getMainContent("book_obnonia");
            if(item != null){
                desc = item.getDesc();
            }

            info = DataHelper.getContactInfo().get(0);
            if(info != null){
                email = info.getEmail();
                phoneNumber = info.getPhone();
            }

            if (!email.equals("")) contactObnoniaEmail.setText(email);
            if (!phoneNumber.equals("")) contactObnoniaMobile.setText(phoneNumber);

            contactDescription.setText(Html.fromHtml(desc));
        }


    }

    private void startProgressDialog(String title, String message) {
        // The handler binds to the thread that calls this method, which is the main thread when it
        // comes from the send button.
        guiThread = new Handler();
        progressDialog = ProgressDialog.show(getContext(), title, message);

        // Create a new runnable that starts the progressDialog
        if (progressDialog != null && !progressDialog.isShowing()) {
            guiThread.post(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });
        }
    }

    private void stopProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                // The dismissal is queued rather than done at once, so when it is called from a
                // response callback on the main thread, the result alert appears first and the
                // progress dialog closes on the next pass of the message loop.
                guiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Builds a new alert on each call and keeps it in alert. With setCancelable(false), back and
     * outside taps do not close it; only the OK button does. Callers pass an empty title when no
     * title is wanted.
     */
    private void showAlertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alert = builder.create();
        alert.show();
    }

    public void postToAPI(String url, Map<String, String> params) {
        // The progress dialog is shown before the request is queued, so both callbacks can rely on
        // guiThread being set when they stop it.
        startProgressDialog("", getString(R.string.contactSendingMessage));

        Log.d("Contact url", url);
        PostJsonRequest postJsonRequest = new PostJsonRequest(params, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Success and failure both close the progress dialog before showing their result
                // alert, unless the screen has been left meanwhile.
                if (!isAdded()) return;
                stopProgressDialog();
                showAlertDialog("", getString(R.string.contactMessageSent));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is logged before the isAdded check, so it is recorded even if the
                // screen has been left.
                error.printStackTrace();
                if (!isAdded()) return;
                stopProgressDialog();
                showAlertDialog(getString(R.string.contactErrorTitle), getString(R.string.contactErrorMessage));
            }
        });

        // The request goes through APIClient with the fragment's context, and the listeners above
        // receive the result.
        new APIClient().performRequest(getContext(), postJsonRequest);
    }

}
