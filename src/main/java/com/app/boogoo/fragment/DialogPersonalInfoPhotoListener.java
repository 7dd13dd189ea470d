package com.app.boogoo.fragment;

import com.app.boogoo.adapter.PersonalInfoPhotoAdapter;

final class DialogPersonalInfoPhotoListener
    implements PersonalInfoPhotoAdapter.PhotoClickListener {
  private final DialogPersonalInfoNewFragment fragment;

  private DialogPersonalInfoPhotoListener(DialogPersonalInfoNewFragment fragment) {
    this.fragment = fragment;
  }

  public static PersonalInfoPhotoAdapter.PhotoClickListener create(
      DialogPersonalInfoNewFragment fragment) {
    return new DialogPersonalInfoPhotoListener(fragment);
  }

  @Override
  public void onPhotoClick(int position) {
    // Only the photo's adapter position is passed on, with no view; showPhotoPreview receives it
    // unchanged.
    fragment.showPhotoPreview(position);
  }
}
