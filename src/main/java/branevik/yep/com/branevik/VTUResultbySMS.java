package branevik.yep.com.branevik;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

/**
 * Takes a USN and hands the result request to the phone's SMS app. The service's number and the
 * text are the strings result_sms_number and result_sms_text.
 */
public class VTUResultbySMS extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vtu_result_by_sms);

        findViewById(R.id.SendSMS).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String USN = ((EditText) findViewById(R.id.USN)).getText().toString().trim();
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + getString(R.string.result_sms_number)));
                intent.putExtra("sms_body", getString(R.string.result_sms_text, USN));
                startActivity(intent);
            }
        });
    }
}
