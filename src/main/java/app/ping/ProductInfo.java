/*
 * Immutable value holding eight text fields of a purchasable product. The constructor rejects null
 * for each field, and equals and hashCode compare all eight, so two instances with the same
 * strings behave as one map key.
 */
package app.ping;

import kotlin.jvm.internal.Intrinsics;

public final class ProductInfo {

 public final String pid;
 public final String title;
 public final String subtitle;
 public final String info;
 public final String description;
 public final String price;
 public final String prefix;
 public final String suffix;

 public final String getDescription() {
  return this.description;
 }

 public final String getInfo() {
  return this.info;
 }

 public final String getPrefix() {
  return this.prefix;
 }

 public final String getPrice() {
  return this.price;
 }

 public final String getSubtitle() {
  return this.subtitle;
 }

 public final String getTitle() {
  return this.title;
 }

 /**
  * Every argument is required: the first null found, in parameter order, throws
  * IllegalArgumentException with that parameter's name as its message.
  */
 public ProductInfo(String pid, String title, String subtitle, String info,
                    String description, String price, String prefix, String suffix) {
  if (pid == null) {
   Intrinsics.throwIllegalArgument("pid");
   throw null;
  }
  if (title == null) {
   Intrinsics.throwIllegalArgument("title");
   throw null;
  }
  if (subtitle == null) {
   Intrinsics.throwIllegalArgument("subtitle");
   throw null;
  }
  if (info == null) {
   Intrinsics.throwIllegalArgument("info");
   throw null;
  }
  if (description == null) {
   Intrinsics.throwIllegalArgument("description");
   throw null;
  }
  if (price == null) {
   Intrinsics.throwIllegalArgument("price");
   throw null;
  }
  if (prefix == null) {
   Intrinsics.throwIllegalArgument("prefix");
   throw null;
  }
  if (suffix == null) {
   Intrinsics.throwIllegalArgument("suffix");
   throw null;
  }
  this.pid = pid;
  this.title = title;
  this.subtitle = subtitle;
  this.info = info;
  this.description = description;
  this.price = price;
  this.prefix = prefix;
  this.suffix = suffix;
 }

 /**
  * Starts with "Product", not the class name, and lists all eight fields in declaration order.
  */
 public String toString() {
  return "Product(pid=" + this.pid + ", title=" + this.title + ", subtitle=" + this.subtitle + ", info=" + this.info + ", description=" + this.description + ", price=" + this.price + ", prefix=" + this.prefix + ", suffix=" + this.suffix + ")";
 }

 /**
  * Each step multiplies the running total by 31 before adding the next field, so pid is weighted
  * by 31^7 and suffix by 1; e.g. prefix and suffix hashing to 1 and 2 and the rest to 0 give
  * 1*31+2 = 33. Int overflow wraps silently.
  */
 public int hashCode() {
  String value = this.pid;
  int hash = (value != null ? value.hashCode() : 0) * 31;
  value = this.title;
  hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
  value = this.subtitle;
  hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
  value = this.info;
  hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
  value = this.description;
  hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
  value = this.price;
  hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
  value = this.prefix;
  hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
  value = this.suffix;
  return hash + (value != null ? value.hashCode() : 0);
 }

 public boolean equals(Object object) {
  // The same reference returns true at once; otherwise the object must be a ProductInfo whose
  // eight fields are all equal by areEqual.
  if (this != object) {
   if (object instanceof ProductInfo) {
    ProductInfo other = (ProductInfo)object;
    if (Intrinsics.areEqual((Object) this.pid, (Object) other.pid) && Intrinsics.areEqual((Object) this.title, (Object) other.title) && Intrinsics.areEqual((Object) this.subtitle, (Object) other.subtitle) && Intrinsics.areEqual((Object) this.info, (Object) other.info) && Intrinsics.areEqual((Object) this.description, (Object) other.description) && Intrinsics.areEqual((Object) this.price, (Object) other.price) && Intrinsics.areEqual((Object) this.prefix, (Object) other.prefix) && Intrinsics.areEqual((Object) this.suffix, (Object) other.suffix)) {
     return true;
    }
   }

   // Other types and null fail the instanceof test and end up here.
   return false;
  } else {
   return true;
  }
 }
}
