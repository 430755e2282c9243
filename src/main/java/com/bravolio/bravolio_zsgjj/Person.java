/*
 * Holds a person's id, name and address, and compares and hashes on all three, treating two null
 * strings as equal. Ids start at 1001, and markModified switches the id to 1002, which changes
 * both equals and hashCode. A Person mutated while it sits in a hash-based collection therefore
 * stays filed under its old hash.
 */
package com.bravolio.bravolio_zsgjj;

public class Person
{
	  int personId = 1001;
	  String personName;
	  String personAddress;

	  public Person(String name, String address)
	  {
	    this.personName = name;
	    this.personAddress = address;
	  }

	  public final void markModified()
	  {
	    this.personId = 1002;
	  }

	  @Override
	  public boolean equals(Object obj)
	  {
	    if (this == obj)
	      return true;
	    if (obj == null)
	      return false;
	    // Because this compares getClass, an instance of a subclass never equals a plain Person,
	    // even when all three fields match.
	    if (getClass() != obj.getClass())
	      return false;
	    Person other = (Person)obj;
	    if (this.personAddress == null)
	    {
	      if (other.personAddress != null)
	        return false;
	    }
	    else if (!this.personAddress.equals(other.personAddress))
	      return false;
	    if (this.personId != other.personId)
	      return false;
	    if (this.personName == null)
	      return other.personName == null;
	    return this.personName.equals(other.personName);
	  }

	  @Override
	  public int hashCode()
	  {
	    int i = 0;
	    int j;
	    if (this.personAddress == null)
	      j = 0;
	    else
	      j = this.personAddress.hashCode();
	    // Uses the usual 31-multiplier scheme, with 0 for a null string: for a null address, a
	    // null name and id 1001, k=31, l=31*31+1001=1962, and the result is 1962*31=60822.
	    int k = 1 * 31 + j;
	    int l = k * 31 + this.personId;
	    if (this.personName != null)
	      i = this.personName.hashCode();
	    return l * 31 + i;
	  }

	  @Override
	  public String toString()
	  {
	    return "Person [id=" + this.personId + ", name=" + this.personName + ", address=" + this.personAddress + "]";
	  }
	}
