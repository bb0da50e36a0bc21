package app.ping;

import collections.arrays.i_2;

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
  * Every field is required; a null argument throws before any field is set.
  */
 public ProductInfo(String pid, String title, String subtitle, String info,
                    String description, String price, String prefix, String suffix) {
  if (pid == null) {
   i_2.a("pid");
   throw null;
  }
  if (title == null) {
   i_2.a("title");
   throw null;
  }
  if (subtitle == null) {
   i_2.a("subtitle");
   throw null;
  }
  if (info == null) {
   i_2.a("info");
   throw null;
  }
  if (description == null) {
   i_2.a("description");
   throw null;
  }
  if (price == null) {
   i_2.a("price");
   throw null;
  }
  if (prefix == null) {
   i_2.a("prefix");
   throw null;
  }
  if (suffix == null) {
   i_2.a("suffix");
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
  * Prints the name Product, not ProductInfo, followed by every field.
  */
 public String toString() {
  return "Product(pid=" + this.pid + ", title=" + this.title + ", subtitle=" + this.subtitle + ", info=" + this.info + ", description=" + this.description + ", price=" + this.price + ", prefix=" + this.prefix + ", suffix=" + this.suffix + ")";
 }

 /**
  * Folds the fields in declaration order with multiplier 31, treating null as 0. Example: with
  * every field hashing to 0 except prefix at 1 and suffix at 2, the result is 1 * 31 + 2 = 33.
  * Keep this in step with equals when fields change.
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

 /**
  * Equal only when all eight fields match, pid included; keep this in step with hashCode.
  */
 public boolean equals(Object object) {
  if (this != object) {
   if (object instanceof ProductInfo) {
    ProductInfo other = (ProductInfo)object;
    if (i_2.a((Object) this.pid, (Object) other.pid) && i_2.a((Object) this.title, (Object) other.title) && i_2.a((Object) this.subtitle, (Object) other.subtitle) && i_2.a((Object) this.info, (Object) other.info) && i_2.a((Object) this.description, (Object) other.description) && i_2.a((Object) this.price, (Object) other.price) && i_2.a((Object) this.prefix, (Object) other.prefix) && i_2.a((Object) this.suffix, (Object) other.suffix)) {
     return true;
    }
   }

   return false;
  } else {
   return true;
  }
 }
}
