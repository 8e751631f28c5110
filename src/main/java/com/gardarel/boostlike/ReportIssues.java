/*
 * Shows a screen where the user picks an issue category from a spinner, types a message, and sends
 * it as an email through a chooser of installed mail apps. For the "Delete Account Datas"
 * category, it first reads the current user's record under users/<label> once from the Firebase
 * Realtime Database. Only if that record exists and its userdurum equals "1" does it open the
 * email, with the account's phone number and user code added to the body. For any other category,
 * the email opens at once with just the typed text. In both cases the toast appears immediately on
 * the tap.
 */
package com.gardarel.boostlike;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ReportIssues extends AppCompatActivity {

    public Spinner optionsSpinner;
    public EditText contentEditText;
    public Button sendButton;
    public FirebaseDatabase database;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_issues);

        // Kept in a field so the click handler can build a database reference at tap time.
        this.database = FirebaseDatabase.getInstance();

        optionsSpinner = (Spinner) findViewById(R.id.options_spinner);

        contentEditText = (EditText) findViewById(R.id.et_content);

        sendButton = (Button) findViewById(R.id.btn_send);

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.options_array, android.R.layout.simple_spinner_item);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        optionsSpinner.setAdapter(adapter);

        // Set listener for dropdown item selection
        optionsSpinner.setOnItemSelectedListener(new EmptySelectionListener());

        // Set listener for send button click
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The match is against the displayed label text, so renaming that entry in the
                // options_array resource sends it down the plain-email branch instead.
                if(optionsSpinner.getSelectedItem().toString().equals("Delete Account Datas")){
                    DatabaseReference db_ref = database.getReference("users");
                    // This reads once and does not keep listening. Its callback runs later on the
                    // main thread, after onClick has returned and the toast has already shown.
                    db_ref.child(AppController.getInstance().label).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public final void onDataChange(DataSnapshot snapshot) {
                            if(snapshot.exists()){
                                User user = snapshot.getValue(User.class);
                                // Only a userdurum of exactly "1" opens an email. Any other value,
                                // or a missing record, ends the tap with nothing beyond the toast.
                                if(user.getUserdurum().equals("1")){
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
                                    intent.putExtra(Intent.EXTRA_SUBJECT, optionsSpinner.getSelectedItem().toString() + " - BoostLike");
                                    // The body is the typed text, two newlines, then the phone
                                    // number and user code taken from the fetched record rather
                                    // than from anything the user typed.
                                    intent.putExtra(Intent.EXTRA_TEXT, contentEditText.getText().toString() + "\n\n My account's phone number is " + user.getPhonenumber() + "\n My account's code is : " + user.getUseruid());
                                    // The message/rfc822 type steers the chooser toward email
                                    // apps.
                                    intent.setType("message/rfc822");
                                    startActivity(Intent.createChooser(intent, "Choose email client:"));
                                }
                            }
                        }

                        // A failed or denied read ends here, with no email opened and no error
                        // shown.
                        @Override
                        public final void onCancelled(DatabaseError error) {

                        }
                    });
                }else{
                    // Non-deletion categories skip the database and send only the subject and
                    // typed text.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
                    intent.putExtra(Intent.EXTRA_SUBJECT, optionsSpinner.getSelectedItem().toString() + " - BoostLike");
                    intent.putExtra(Intent.EXTRA_TEXT, contentEditText.getText().toString());
                    intent.setType("message/rfc822");
                    startActivity(Intent.createChooser(intent, "Choose email client:"));
                }
                // This runs on every tap in both branches, before any database callback, so it
                // appears even when no email is opened afterwards.
                Toast.makeText(ReportIssues.this, "Your request will be processed within 24 hours.", Toast.LENGTH_SHORT).show();

            }
        });
    }

}
