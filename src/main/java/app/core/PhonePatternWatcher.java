/*
 * Keeps an EditText shaped like a phone pattern where '#' stands for any character and every other
 * character is fixed. The constructor caps the length at the pattern's length and seeds the text
 * with the pattern's first four characters. On each insertion the text is checked against the
 * pattern, and if it diverges, the missing fixed characters are inserted and the text is rewritten
 * with the cursor at the end.
 */
package app.core;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PhonePatternWatcher implements TextWatcher {
    public final EditText editText;
    public final String pattern;
    public final String tag;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean z;
        Intrinsics.checkNotNullParameter(charSequence, "s");
        StringBuilder sb = new StringBuilder(charSequence);
        // i3 is the count of characters just inserted; deletions, where it is 0, leave the text as
        // it is.
        if (i3 > 0) {
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "phone.toString()");
            CharSequence charSequence2 = sb2;
            int length = charSequence2.length();
            int i4 = 0;
            // Check whether the current text still follows the pattern ('#' matches any digit).
            while (true) {
                if (i4 >= length) {
                    z = true;
                    break;
                }
                // Indexing the pattern by text position relies on the length filter from the
                // constructor, which caps the text at the pattern's length.
                char charAt = this.pattern.charAt(i4);
                if (charAt == '#') {
                    i4++;
                } else if (charAt != charSequence2.charAt(i4)) {
                    z = false;
                    break;
                } else {
                    i4++;
                }
            }
            if (!z) {
                int length2 = sb.length();
                for (int i5 = 0; i5 < length2; i5++) {
                    String format = String.format("%s", Arrays.copyOf(new Object[]{sb}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                    char charAt2 = this.pattern.charAt(i5);
                    // Where the pattern holds a fixed character the text lacks, that character is
                    // inserted; with the default pattern "+9665" gets a space at index 4, giving
                    // "+966 5". Only indices below the text's length before any insertion are
                    // visited.
                    if (!(charAt2 == '#' || charAt2 == sb.charAt(i5) || (i3 == 1 && Intrinsics.areEqual((Object) sb, (Object) "0")))) {
                        sb.insert(i5, charAt2);
                    }
                }
                // A lone 0 typed after the prefix, giving "+966 0", is cut back to "+966".
                if (Intrinsics.areEqual((Object) sb.toString(), (Object) "+966 0")) {
                    Intrinsics.checkNotNullParameter(sb, "$this$clear");
                    sb.setLength(0);
                    sb.append("+966");
                }
                this.editText.setText(sb);
                EditText editText2 = this.editText;
                editText2.setSelection(editText2.getText().length());
            }
        }
    }

    public PhonePatternWatcher(EditText editText2, String str, int i) {
        // When the 2 bit of i is set, str is replaced by the default pattern "+966 ## ### ####".
        if ((i & 2) != 0) {
            str = "+966 ## ### ####";
        }
        Intrinsics.checkNotNullParameter(editText2, "editText");
        Intrinsics.checkNotNullParameter(str, "pattern");
        this.editText = editText2;
        this.pattern = str;
        this.tag = PhonePatternWatcher.class.getSimpleName();
        // The cap equals the pattern length, which is 16 for the default, and the starting text is
        // its first four characters, "+966" for the default.
        editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(str.length())});
        String substring = str.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        editText2.setText(substring);
    }
}
