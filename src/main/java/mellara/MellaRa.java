package mellara;
