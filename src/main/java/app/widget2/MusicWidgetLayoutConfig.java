/*
 * Describes one widget type's layouts: the provider class, the default spec and a list of
 * alternative specs. WidgetLayouts builds one of these for each type and keys them by that type.
 * Equality and hashing cover all four fields.
 */
package app.widget2;

import java.util.List;

public final class MusicWidgetLayoutConfig {
	   public final WidgetType type;
	   public final Class providerClass;
	   public final WidgetSpec defaultSpec;
	   public final List<WidgetSpec> fallbackSpecs;

	   public MusicWidgetLayoutConfig(WidgetType type, Class providerClass, WidgetSpec defaultSpec, List fallbackSpecs) {
	      this.type = type;
	      this.providerClass = providerClass;
	      this.defaultSpec = defaultSpec;
	      this.fallbackSpecs = fallbackSpecs;
	   }

	   @Override
	   public boolean equals(Object other) {
	      if (this == other) {
	         return true;
	      } else if (!(other instanceof MusicWidgetLayoutConfig)) {
	         return false;
	      } else {
	         MusicWidgetLayoutConfig config = (MusicWidgetLayoutConfig)other;
	         // type is compared by identity, which is exact for an enum; equals and hashCode call
	         // methods on the other three fields, so none of them may be null.
	         if (this.type != config.type) {
	            return false;
	         } else if (!this.providerClass.equals(config.providerClass)) {
	            return false;
	         } else if (!this.defaultSpec.equals(config.defaultSpec)) {
	            return false;
	         } else {
	            return this.fallbackSpecs.equals(config.fallbackSpecs);
	         }
	      }
	   }

	   @Override
	   public int hashCode() {
	      // Each field folds in as h*31 + next; for example, field hashes 1, 2, 3 and 4 give
	      // ((1*31+2)*31+3)*31+4 = 31810.
	      return ((this.type.hashCode() * 31 + this.providerClass.hashCode()) * 31
		         + this.defaultSpec.hashCode())
	         * 31
	         + this.fallbackSpecs.hashCode();
	   }

	   public String toString() {
	      WidgetType widgetType = this.type;
	      Class provider = this.providerClass;
	      WidgetSpec spec = this.defaultSpec;
	      List fallbacks = this.fallbackSpecs;
	      StringBuilder builder = new StringBuilder("MusicWidgetLayoutConfig(type=");
	      builder.append(widgetType);
	      builder.append(", providerClass=");
	      builder.append(provider);
	      builder.append(", defaultSpec=");
	      builder.append(spec);
	      builder.append(", fallbackSpecs=");
	      builder.append(fallbacks);
	      builder.append(")");
	      return builder.toString();
	   }
	}
