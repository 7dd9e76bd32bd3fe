/*
 * Holds one endpoint's settings in public fields, but identifies it by host, port and mode alone,
 * so keys that differ only in name, level or other fields match as keys in hash-based collections.
 */
package net.talrolor.key;

import java.util.Map;

public class EndpointKey
{
   public String              name;
   
   public String              host;
   
   public int                 port;
   
   /**
    * Defaults to 1 and plays no part in equality.
    */
   public int                 level  = 1;
   
   public int                 mode;
   
   public int                 priority;
   
   public String              suffix;
   public Map<String, Object> attributes;

   public EndpointKey(String name)
   {
      this.name = name;
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
      {
         return true;
      }
      if (!(obj instanceof EndpointKey))
      {
         return false;
      }
      EndpointKey endpointKey = (EndpointKey) obj;
      return port == endpointKey.port && mode == endpointKey.mode && host.equals(endpointKey.host);
   }

   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      // Hashes the same three fields that equals compares, so equal keys get equal hashes; a null
      // host adds 0.
      Object[] array = new Object[] { host, port, mode };
      for (Object object : array)
      {
         result = result * prime + (object == null ? 0 : object.hashCode());
      }
      return result;
   }
}
