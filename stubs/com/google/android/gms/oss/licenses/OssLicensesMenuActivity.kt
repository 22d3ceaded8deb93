// Stand-in for the open-source licences screen (com.google.android.gms:play-services-oss-licenses,
// not served). The served one lists licences that its Gradle plugin gathers at build time; this
// build gathers none, so the screen only names itself.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        setContentView(TextView(this).apply { text = title })
    }
}
