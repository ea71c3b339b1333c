/*
 * Callback with one method that receives a contact-us fragment.
 */
package app.core;

import com.fenrazo.anat.ui.menu.contactus.MainContactUsFragment;

public interface ContactUsCallback {
    void onContactUs(MainContactUsFragment fragment);
}
