/*
 * Sets the allMethod field of an Alarm_Notification from a provider. The untyped injectMembers
 * casts its argument and hands it to the typed overload, which asks the provider for an AllMethod
 * on each call and assigns it through injectAllMethod.
 */
package com.lorvavex.photorecovery.Classes;

public final class Alarm_Notification_MembersInjector implements membersinjection.MemberInjector {

  private final providers.InstanceProvider allMethodProvider;

  public Alarm_Notification_MembersInjector(providers.InstanceProvider allMethodProvider) {
    this.allMethodProvider = allMethodProvider;
  }

  public static membersinjection.MemberInjector create(providers.InstanceProvider allMethodProvider) {
    return new Alarm_Notification_MembersInjector(allMethodProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException when the instance is not an Alarm_Notification.
    injectMembers((Alarm_Notification) instance);
  }

  public void injectMembers(Alarm_Notification instance) {
    injectAllMethod(instance, (AllMethod) allMethodProvider.get());
  }

  public static void injectAllMethod(Alarm_Notification instance, AllMethod allMethod) {
    instance.allMethod = allMethod;
  }
}
