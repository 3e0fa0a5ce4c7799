/*
 * Runs the launch screen: it shows a randomly chosen catalog photo with its location caption, asks
 * app.appCheck for a token and passes it to the injected use case, then waits on that use case's
 * LiveData before leaving. onCreate injects dependencies before it touches viewModel. The screen
 * moves to HomeActivity only after contentReady and then tokenSaved have both emitted and content
 * is ready; otherwise the task is closed. A load failure opens a non-cancelable dialog whose retry
 * button repeats the token request.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.photos.PhotoCatalog
import app.photos.ViewIds
import app.vocab.submit.SyncUseCase as LauncherViewModel
import telrinor.noni.com.telrinor.R
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp
import app.di.DaggerActivityComponent
import app.di.ProviderModule
import java.util.Random
import javax.inject.Inject

class LauncherActivityV2 :AppCompatActivity() {

    /**
     * Set by injectDependencies; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: LauncherViewModel

    private fun closeApp(){
        runOnUiThread{
            finishAndRemoveTask()
        }
    }

    private fun injectDependencies() {
        val app = application as StrayaMateApp
        val activityComponent = DaggerActivityComponent.builder()
            .appComponent(app.appComponent)
            .providerModule(ProviderModule())
            .build()
        activityComponent.injectLauncherV2(this)
    }

    private fun navigateToHome(){
        val intent = Intent(this, HomeActivity::class.java)
        // The splash stays up for one second by default; an incoming "itemId" extra drops the
        // delay to 0 and is forwarded to HomeActivity.
        var delay: Long = 1000
        if (this.intent.getStringExtra("itemId") != null) {
            delay = 0
            intent.putExtra("itemId", this.intent.getStringExtra("itemId"))
        }
        Handler(Looper.getMainLooper()).postDelayed({
            runOnUiThread {
                startActivity(intent)
                // Finishing the launcher keeps it off the back stack, so Back from home does not
                // return here.
                finish()
            }
        }, delay)
    }

    private fun showErrorDialog(){
        val app = application as StrayaMateApp
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.txt_error_title))
            .setMessage(getString(R.string.txt_error_body))
            .setPositiveButton(getString(R.string.btn_retry)) { dialog, _ ->
                dialog.dismiss()
                // Retry repeats the token request from onCreate; a later loadFailure emission
                // opens a new dialog.
                app.appCheck.getAppCheckToken(false).addOnSuccessListener { token ->
                    viewModel.updateAppCheckToken(token.token)
                }
            }
            .setIcon(R.drawable.app_icon)
            .show()
    }


    fun showProgress(show:Boolean){
        runOnUiThread {
            if(show){
                val progress = findViewById<ProgressBar>(ViewIds.progressBar)
                progress.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Closes the whole task, not just this activity.
        runOnUiThread{
            finishAndRemoveTask()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        val photoCatalog = PhotoCatalog.getInstance()
        injectDependencies()
        // Pick one of the 81 entries: [0] is the drawable name, [2] the location
        val photoInfo = photoCatalog.getPhotoInfo(Random().nextInt(81))
        // getIdentifier returns 0 for an unknown name, and getDrawable then throws
        // Resources.NotFoundException.
        val drawableId = resources.getIdentifier(photoInfo[0],"drawable",packageName)
        val imageView = findViewById<ImageView>(ViewIds.image)
        val drawable = resources.getDrawable(drawableId,null)
        imageView.setImageDrawable(drawable)
        val textView = findViewById<TextView>(ViewIds.text)
        // Prefixes the location with an asterisk, e.g. "location" becomes "*location".
        textView.text = String.format("*%s",photoInfo[2])
        val app = application as StrayaMateApp
        // The use case is updated only on success; a failed token request leaves it unchanged.
        app.appCheck.getAppCheckToken(false).addOnSuccessListener { token ->
            viewModel.updateAppCheckToken(token.token)
        }
        showProgress(true)
        // Proceed only once the content is known and the token has been saved
        viewModel.contentReady().observe(this){ contentReady:Boolean ->
            viewModel.tokenSaved().observe(this){ success:Boolean ->
                showProgress(false)
                if(contentReady){
                    Log.v("TAG",contentReady.toString())
                    navigateToHome()
                }else{
                    closeApp()
                }
            }
        }

        // Every loadFailure emission shows its own dialog.
        viewModel.loadFailure().observe(this){ _ ->
            showErrorDialog()
        }
    }
}
