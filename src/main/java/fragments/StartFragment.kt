/*
 * Runs the start sequence when the fragment is created. It builds a SplashViewModel over
 * AppInitializer.repository and asks for a master token. When the token arrives, it stores the
 * token in Apis.token and requests settings with it. A settings success hides MainActivity's
 * imagesGroup. An error from either step is shown as a long toast with the server's message.
 */
package fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ixvinix.com.MainActivity
import appbase.AppInitializer
import remote.Apis
import remote.NetworkResult
import viewmodel.SplashViewModel

class StartFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = SplashViewModel(AppInitializer.repository) as T
        }
        val viewModel = ViewModelProvider(this, factory).get(SplashViewModel::class.java)

        viewModel.masterTokenResult.observe(this) { result ->
            when (result) {
                is NetworkResult.Success -> {
                    // Stored globally because later calls such as AdminPagingSource read the token
                    // from Apis.token.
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
