package app.datastore;

import app.billing.PremiumBillingHelper;
import app.compat.CompatHelper;
import d2.HashUtil;
import z2.Preconditions;

/**
 * The library statics R8 merged into {@link AppUtils} (kept out of the build): kotlinx-serialization's
 * descriptor builder, kotlin's radix check and activity's PickVisualMedia mime type. No app code
 * calls them; the libraries run their own.
 */
public abstract class AppUtilsLibraryCode {
    /**
     * Blank names and the pc.h_2.b kind are reported through q0.g_2.g and give null instead of a
     * descriptor.
     */
    public static pc.f_2 createDescriptor(String str, CompatHelper kind, pc.e_2[] typeParameters) {
        if (zb.m_2.G(str)) {
            q0.g_2.g("Blank serial names are prohibited");
            return null;
        }
        if (kind.equals(pc.h_2.b)) {
            q0.g_2.g("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        pc.a_2 builder = new pc.a_2(str);
        return new pc.f_2(str, kind, builder.b.size(), cb.j.I(typeParameters), builder);
    }

    /**
     * Accepts radixes 2 through 36 inclusive. Anything else goes to Preconditions.invalidRange
     * with that range.
     */
    public static void checkRadix(int i) {
        if (2 <= i && i < 37) {
            return;
        }
        Preconditions.invalidRange(HashUtil.buildMessage(i, "radix ", " was not in valid range "), new wb.c_2(2, 36, 1));
    }

    /**
     * g.c_2 limits to images and g.b_2 gives null. Any other type reaches
     * PremiumBillingHelper.throwInternalError.
     */
    public static String getMimeType(g.d_2 mediaType) {
        if (mediaType instanceof g.c_2) {
            return "image/*";
        }
        if (mediaType instanceof g.b_2) {
            return null;
        }
        PremiumBillingHelper.throwInternalError();
        return null;
    }
}
