package fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ixvinix.com.MainActivity
import appbase.AppInitializer
import remote.Apis
import remote.NetworkResult
import viewmodel.SplashViewModel

/**
 * The start screen: gets the master token, then the settings with it, and hides the splash images
 * once the settings arrive.
 */
class StartFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = viewModelFactory { initializer { SplashViewModel(AppInitializer.repository) } }
        val viewModel = ViewModelProvider(this, factory)[SplashViewModel::class.java]

        viewModel.masterTokenResult.observe(this) { result ->
            when (result) {
                is NetworkResult.Success -> {
                    Apis.token = result.data.token
                    viewModel.getSettings(Apis.token)
                }
                is NetworkResult.Error -> showError(result.message)
            }
        }
        viewModel.settingsResult.observe(this) { result ->
            when (result) {
                is NetworkResult.Success -> (requireActivity() as MainActivity).imagesGroup.visibility = View.GONE
                is NetworkResult.Error -> showError(result.message)
            }
        }
        viewModel.getToken()
    }

    private fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
