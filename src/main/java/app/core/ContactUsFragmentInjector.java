/*
 * Contract with one method that receives a LoginContactUsFragment for binding.
 */
package app.core;

import com.fenrazo.anat.ui.identity.contactus.main.LoginContactUsFragment;

public interface ContactUsFragmentInjector {
    public abstract void bindContactUsFragment(LoginContactUsFragment contactUsFragment);
}
